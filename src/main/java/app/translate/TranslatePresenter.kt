/*
 * Fetches a language list or a translation off the main thread and reports the outcome to a
 * callback on the main thread. Each call launches its own coroutine, runs the lazily created
 * translator on the IO dispatcher, then treats a null or empty result as failure.
 */
package app.translate

import app.ads.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TranslatePresenter(private val mCallback: TranslateView) {

    /**
     * Created on first use, inside an IO block, and shared by both requests.
     */
    private val view: GpWebPageTranslator by lazy { GpWebPageTranslator() }

    fun loadLanList(lanCode: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val lanList = withContext(Dispatchers.IO) {
                view.loadLanguages(lanCode)
            }

            // Null and empty both count as failure, so onLanListLoaded only receives a non-empty
            // list.
            if (lanList.isNullOrEmpty()) {
                Logger2.log("getLanList failed")
                mCallback.onLanListFailed()
            } else {
                mCallback.onLanListLoaded(lanList)
            }
        }
    }

    fun translate(text: String, srcCode: String, tgtCode: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val translatedText = withContext(Dispatchers.IO) {
                view.translate(text, srcCode, tgtCode)
            }

            // Logs the raw result, including null, before the check.
            Logger2.log("translatedText: $translatedText")

            if (translatedText.isNullOrEmpty()) {
                Logger2.log("translate failed")
                mCallback.onTranslateFailed()
            } else {
                mCallback.onTranslated(translatedText)
            }
        }
    }

    /**
     * Each method is invoked on the main dispatcher.
     */
    interface TranslateView {
        fun onLanListFailed()
        fun onLanListLoaded(lanList: List<Lan>)
        fun onTranslateFailed()
        fun onTranslated(text: String)
    }
}
