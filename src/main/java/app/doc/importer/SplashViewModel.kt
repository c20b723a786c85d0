/*
 * Backs a splash screen that may show a native ad and then tells the screen to continue. showAd
 * copies the shared companion ad into adField only if one is set. The close button and goToMain
 * post a null to events.came for observers.
 */
package app.doc.importer

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.nativead.NativeAd
import app.ads.Logger2

class SplashViewModel(app: Application) : AndroidViewModel(app) {
    inner class CloseHandler {
        val closeAd: View.OnClickListener = View.OnClickListener {
            Logger2.logInfo("closeAd", "AdLoader")
            goToMain()
        }
    }

    class EventHolder {
        val came = MutableLiveData<Any?>()
    }

    val closeHandler: CloseHandler by lazy { CloseHandler() }
    val events: EventHolder by lazy { EventHolder() }
    val adField = ObservableField<NativeAd?>()

    companion object {
        // Shared by every instance. It must be set before showAd is called, or nothing appears.
        var ad: NativeAd? = null
    }

    fun showAd() {
        Logger2.logInfo("ad showing", "AdLoader")
        if (ad != null) {
            Logger2.logInfo("ad showing1", "AdLoader")
            adField.set(ad)
        }
    }

    fun goToMain() {
        Logger2.logInfo("goMain", "AdLoader")
        events.came.value = null
    }
}
