/*
 * Keeps persistent counts of ad shows and ad clicks, both across all positions and per ad
 * position, and decides from them whether a position may still get ads. All counters live in one
 * lazily opened preference store. The count methods read a counter, add one and write it back.
 * isAdLimitReached only reads the counters.
 */
package app.ads

import scanner.base.core.lib.utils.tools.SpStore as PrefStore
import com.evdabex.project.camerascanner.uitls.AdPosition

object AdFrequencyLimiter {
    /**
     * Adds one to both the overall click counter and this position's click counter.
     * BannerAdManager calls it when a banner is opened.
     */
    fun countAdClicked(adPosition: AdPosition) {
        Logger2.logDebug("countAdClicked: --> " + adPosition.adName, "AdLoader AdUtils")
        val allAdClickedCount: Int = getAllAdClickedCount() + 1
        setAllAdClickedCount(allAdClickedCount)
        val adClickedCount: Int = getAdClickedCount(adPosition) + 1
        setAdClickedCount(adPosition, adClickedCount)
    }

    /**
     * Uses the same read, add one and write back steps as countAdClicked, but on the two show
     * counters.
     */
    fun countAdShowed(adPosition: AdPosition) {
        Logger2.logDebug("countAdShowed --> " + adPosition.adName, "AdLoader AdUtils")
        val allAdShowedCount: Int = getAllAdShowedCount() + 1
        setAllAdShowedCount(allAdShowedCount)
        val adShowedCount: Int = getAdShowedCount(adPosition) + 1
        setAdShowedCount(adPosition, adShowedCount)
    }

    fun isAdEnabled(): Boolean {
        return true
    }

    // Limits checked in order: all shows, all clicks, shows per position, clicks per position
    fun isAdLimitReached(adPosition: AdPosition): Boolean {
        val allAdShowedCount: Int = getAllAdShowedCount()
        Logger2.logDebug(adPosition.adName + " ---> allAdShowedCount: " + allAdShowedCount, "AdLoader AdUtils")
        // The overall limits are checked before any per-position counter is read. With 40 shows in
        // total, every position is blocked, even one whose own count is 0.
        if (allAdShowedCount >= 40) {
            return true
        }
        val allAdClickedCount: Int = getAllAdClickedCount()
        Logger2.logDebug(adPosition.adName + " ---> allAdClickedCount: " + allAdClickedCount, "AdLoader AdUtils")
        if (allAdClickedCount >= 6) {
            return true
        }
        val adShowedCount: Int = getAdShowedCount(adPosition)
        Logger2.logDebug(adPosition.adName + " ---> adShowedCount: " + adShowedCount, "AdLoader AdUtils")
        // The per-position limits block only this position. For example, 10 shows of one position
        // block it while other positions still pass, as long as the totals stay below 40 shows and
        // 6 clicks.
        if (adShowedCount >= 10) {
            return true
        }
        val adClickedCount: Int = getAdClickedCount(adPosition)
        Logger2.logDebug(adPosition.adName + " ---> adClickedCount: " + adClickedCount, "AdLoader AdUtils")
        if (adClickedCount >= 3) {
            return true
        }
        return false
    }

    val cache: PrefStore
        get() = cacheLazy.value

    /**
     * The store is opened on first access of cache, so it is created only once some counter is
     * first read or written.
     */
    private val cacheLazy: Lazy<PrefStore> =
        lazy({ PrefStore.getInstance("ads_limit", 0) })

    fun getAdClickedCount(adPosition: AdPosition): Int {
        // The key is the position's adName followed by "_clicked". Positions with the same adName
        // share a counter, and a key never written reads as 0.
        return cache.getInt(adPosition.adName.toString() + "_clicked", 0)
    }

    fun getAdShowedCount(adPosition: AdPosition): Int {
        return cache.getInt(adPosition.adName.toString() + "_showed", 0)
    }

    fun getAllAdClickedCount(): Int {
        return cache.getInt("all_ad_clicked_count", 0)
    }

    fun getAllAdShowedCount(): Int {
        return cache.getInt("all_ad_showed_count", 0)
    }

    fun setAdClickedCount(adPosition: AdPosition, count: Int) {
        cache.putInt(adPosition.adName.toString() + "_clicked", count)
    }

    fun setAdShowedCount(adPosition: AdPosition, count: Int) {
        cache.putInt(adPosition.adName.toString() + "_showed", count)
    }

    fun setAllAdClickedCount(count: Int) {
        cache.putInt("all_ad_clicked_count", count)
    }

    fun setAllAdShowedCount(count: Int) {
        cache.putInt("all_ad_showed_count", count)
    }
}
