// Stand-in for the Baidu OCR SDK (an OCR service that can't be had here): the result listener the app implements.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
