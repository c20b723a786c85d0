/*
 * Lists the app's ad placements, each with a numeric key, a name equal to the constant's own name,
 * and an ad unit id string. Several entries share one unit id string: all three banner placements
 * use the same one, and PDF_LIST_NATIVE_AD shares its id with OCR_LIST_NATIVE_AD.
 */
package com.evdabex.project.camerascanner.uitls

enum class AdPosition(val key:Int,val adName : String, val adUnitId : String) {
    PDF_LIST_NATIVE_AD (1, "PDF_LIST_NATIVE_AD" ,  "YOUR_NATIVE_AD_UNIT_ID_1"),
    PDF_DETAILS_NATIVE_AD(2, "PDF_DETAILS_NATIVE_AD", "YOUR_NATIVE_AD_UNIT_ID_2"),
    ADJUST_NATIVE_AD(3, "ADJUST_NATIVE_AD", "YOUR_NATIVE_AD_UNIT_ID_3"),
    VIEW_PHOTOS_NATIVE_AD(4, "VIEW_PHOTOS_NATIVE_AD", "YOUR_NATIVE_AD_UNIT_ID_4"),
    OCR_LIST_NATIVE_AD(5, "OCR_LIST_NATIVE_AD", "YOUR_NATIVE_AD_UNIT_ID_1"),
    HOME_BANNER_AD(6, "HOME_BANNER_AD", "YOUR_BANNER_AD_UNIT_ID"),
    LOADING_INTERSTITIAL(7, "LOADING_INTERSTITIAL", "YOUR_INTERSTITIAL_AD_UNIT_ID"),
    OCR_DETAILS_BANNER(8, "OCR_DETAILS_BANNER", "YOUR_BANNER_AD_UNIT_ID"),
    TRANSLATE_BANNER (9, "TRANSLATE_BANNER", "YOUR_BANNER_AD_UNIT_ID"),
    OCR_LIST_REWARDED_AD (10,  "OCR_LIST_REWARDED_AD" , "YOUR_REWARDED_AD_UNIT_ID")
}
