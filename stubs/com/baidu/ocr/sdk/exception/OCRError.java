// Stand-in for the Baidu OCR SDK (an OCR service that can't be had here): the error a failed call reports.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
