package app.core.lib.kit.ads

import app.ads.util.AppContextHolder
import com.google.android.gms.ads.MobileAds

/** The app's ad setup at start. */
class AdsSupport {
    object AdsInitializer {
        @JvmStatic
        fun start() {
            MobileAds.initialize(AppContextHolder.getContext())
        }
    }
}
