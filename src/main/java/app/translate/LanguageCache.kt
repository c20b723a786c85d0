/*
 * Singleton that fills the database with translator language lists for each app language in
 * LanguageCache. fillTranslatorLanItems asks the presenter to load lists on a background thread,
 * and the presenter's view callback stores whatever arrives.
 */
package app.translate

import app.database.AppDatabase
import com.evdabex.project.camerascanner.model.LanguageItem
import com.evdabex.project.camerascanner.model.TranslatorLanItem

class LanguageCache private constructor(){

    companion object {
        val instance:LanguageCache by lazy {
            LanguageCache()
        }
    }

    /**
     * Only onLanListLoaded acts. It turns each Lan into a TranslatorLanItem and inserts the whole
     * batch in one call, while the other callbacks drop their results.
     */
    private val presenter: TranslatePresenter by lazy {
        TranslatePresenter(object : TranslatePresenter.TranslateView {
            override fun onTranslated(translatedText: String) {

            }

            override fun onTranslateFailed() {

            }


            override fun onLanListLoaded(list: List<Lan>) {
                val items: ArrayList<TranslatorLanItem> = ArrayList()
                for (lan in list) {
                    val item: TranslatorLanItem = AppDatabase.getInstance().createTranslatorLanItem(lan.code, lan.name, lan.languageCode)
                    items.add(item)
                }
                AppDatabase.getInstance().insertTranslatorLanItems(items)
            }

            override fun onLanListFailed() {

            }
        })
    }

    /**
     * Each call starts a new thread and requests a list only for the languages that have no stored
     * rows yet.
     */
    fun fillTranslatorLanItems() {
        Thread {
            for (item in LanguageItem.all) {
                val lanItems = AppDatabase.getInstance().queryTranslatorLanItems(item.languageCode)
                if (lanItems == null || lanItems.isEmpty()) {
                    presenter.loadLanList(item.languageCode)
                }
            }
        }.start()
    }
}
