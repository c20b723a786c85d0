// Stand-in for the Baidu OCR SDK (an OCR service that can't be had here): a recognition's result, one entry
// of words per recognised line of text.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GeneralResult {
    private final List<Line> wordList = new ArrayList<>();
    private final String jsonRes;

    public GeneralResult(List<String> lines) {
        for (String line : lines) {
            wordList.add(new Line(line));
        }
        jsonRes = new JSONArray(lines).toString();
    }

    public List<Line> getWordList() {
        return wordList;
    }

    public String getJsonRes() {
        return jsonRes;
    }

    public static class Line {
        private final String words;

        public Line(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
