// Stand-in for the Google Mobile Ads SDK: the error an ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The request is invalid, e.g. the ad unit id is empty. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError checkUnitId(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "The ad unit id is empty");
        }
        return null;
    }
}
