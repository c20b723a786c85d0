// Stand-in for the Baidu OCR SDK (an OCR service that can't be had here): the calls the app makes, with the
// recognition done on this machine by Debian's tesseract (`tesseract <image> stdout`), off the main thread;
// the listeners are called on the main thread, a failure through onError.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OCR {
    private static OCR instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ocr");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    // The local engine reads no licence file: the access step checks that tesseract runs, and its
    // version line is the token.
    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        worker.execute(() -> {
            try {
                List<String> out = run(List.of("tesseract", "--version"));
                deliver(listener, new AccessToken(out.isEmpty() ? "tesseract" : out.get(0)));
            } catch (OCRError e) {
                fail(listener, e);
            }
        });
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        worker.execute(() -> {
            try {
                File image = params.getImageFile();
                if (image == null) {
                    throw new OCRError("no image file");
                }
                List<String> command = new ArrayList<>(List.of("tesseract", image.getPath(), "stdout"));
                String language = params.isDetectLanguage() ? installedLanguages() : params.getLanguageType();
                if (language != null && !language.isEmpty()) {
                    command.add("-l");
                    command.add(language);
                }
                if (params.isDetectDirection()) {
                    // page segmentation with orientation detection
                    command.add("--psm");
                    command.add("1");
                }
                deliver(listener, new GeneralResult(run(command)));
            } catch (OCRError e) {
                fail(listener, e);
            }
        });
    }

    // Every language tesseract has data for, joined with "+" (its form for several languages).
    private String installedLanguages() throws OCRError {
        List<String> languages = new ArrayList<>();
        for (String line : run(List.of("tesseract", "--list-langs"))) {
            if (!line.contains(" ") && !line.equals("osd")) {
                languages.add(line);
            }
        }
        return String.join("+", languages);
    }

    // Runs the program; its non-blank output lines, or an OCRError with its error output.
    private static List<String> run(List<String> command) throws OCRError {
        try {
            Process process = new ProcessBuilder(command).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            String err = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new OCRError(err.trim());
            }
            List<String> lines = new ArrayList<>();
            for (String line : out.split("\n")) {
                String text = line.replace("\f", "").trim();
                if (!text.isEmpty()) {
                    lines.add(text);
                }
            }
            return lines;
        } catch (IOException e) {
            throw new OCRError(String.valueOf(e.getMessage()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new OCRError("interrupted");
        }
    }

    private <T> void deliver(OnResultListener<T> listener, T result) {
        mainHandler.post(() -> listener.onResult(result));
    }

    private void fail(OnResultListener<?> listener, OCRError error) {
        mainHandler.post(() -> listener.onError(error));
    }
}
