/*
 * Keeps one lazily built object that opens the app's database once, holds a single DAO session,
 * and sends every read and write of documents, text-recognition items and translator language
 * entries through it. Document creation builds the entity in memory, copies page images into paths
 * that FileStore gives for that entity, and only then inserts the row, assigning the returned id
 * back to the object. When merging, source rows are deleted and their folders cleared only after
 * the merged row's insert step has run. The session is set up in init, so every method can use it
 * right after construction.
 */
package app.database

import android.content.Context
import app.ads.FileStore
import app.ads.Logger2
import app.ads.util.FileUtils
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.app.BaseApp
import com.evdabex.project.camerascanner.model.DaoMaster
import com.evdabex.project.camerascanner.model.DaoSession
import com.evdabex.project.camerascanner.model.DocItem
import com.evdabex.project.camerascanner.model.OcrItem
import com.evdabex.project.camerascanner.model.TranslatorLanItem
import com.evdabex.project.camerascanner.model.TranslatorLanItemDao
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class AppDatabase private constructor() {

    /**
     * Lazy, so the context is first read inside init through initDaoSession; BaseApp.instance must
     * already be set when getInstance is first called.
     */
    private val appContext: Context by lazy { BaseApp.instance.applicationContext }
    /**
     * Assigned in init, so it is always set once construction finishes.
     */
    private lateinit var daoSession: DaoSession

    init {
        initDaoSession()
    }

    private fun initDaoSession() {
        // The database file is opened or created here, on whichever thread first calls
        // getInstance.
        val devOpenHelper = DatabaseHelper(appContext, "must_scan.db", null)
        val db = devOpenHelper.writableDatabase
        val daoMaster = DaoMaster(db)
        daoSession = daoMaster.newSession()
    }

    /**
     * Builds an unsaved DocItem; its id stays unset until insertDocItem's result is assigned to
     * it.
     */
    fun createDocItem(date: Long, name: String, imgList: ArrayList<String>, isSelected: Boolean = false, groupId: Long = 0): DocItem {
        return DocItem().apply {
            setDate(date)
            setName(name)
            setImgList(imgList)
            setIsSelected(isSelected)
            setGroupId(groupId)
        }
    }

    /**
     * A new document holding copies of the given photos in its own folder (missing files and
     * failed copies are skipped); it is stored only when it holds at least one page.
     */
    suspend fun createDocItem(photos: ArrayList<File>): DocItem {
        val time = System.currentTimeMillis()
        // With a label of "Doc", a photo taken on 5 March at 14:07 gives "Doc 05.03 14:07"; the
        // format uses the default locale.
        val name = appContext.getString(R.string.unit_item_doc) + " " + SimpleDateFormat("dd.MM HH:mm").format(Date(time))
        // The entity exists before any copy because FileStore derives each target file from this
        // docItem.
        val docItem = createDocItem(time, name, ArrayList())
        for (photo in photos) {
            if (!photo.exists()) {
                continue
            }
            val newFile = FileStore.getInstance().getDocFileNamed(docItem, photo.name)
            if (FileUtils.copyFile(photo, newFile)) {
                docItem.imgList.add(newFile.absolutePath)
            }
        }
        // When no page was copied, the caller gets back an unsaved item with no id.
        if (docItem.imgList.isNotEmpty()) {
            docItem.id = insertDocItem(docItem)
        }
        return docItem
    }

    /**
     * One new document with copies of every page of the given documents, in order; with
     * deleteOriginals the rows and page folders of sources whose pages were all copied are
     * removed. It is stored only when it holds at least one page.
     */
    suspend fun mergeDocItems(docItems: List<DocItem>, deleteOriginals: Boolean): DocItem {
        val time = System.currentTimeMillis()
        val name = appContext.getString(R.string.wic) + " " + SimpleDateFormat("dd.MM HH:mm").format(Date(time))
        val merged = createDocItem(time, name, ArrayList())
        val copiedDocs = ArrayList<DocItem>()
        for (docItem in docItems) {
            var allCopied = true
            for (path in docItem.imgList) {
                // Names come from the time and the current page count, so with time 1700 and two
                // pages already copied the next file is "1700_2.jpeg"; a failed copy does not
                // raise the count, so its name is reused.
                val newImg = FileStore.getInstance().getDocFileNamed(merged, "${time}_${merged.imgList.size}.jpeg")
                if (FileUtils.copyFile(File(path), newImg)) {
                    merged.imgList.add(newImg.absolutePath)
                } else {
                    allCopied = false
                }
            }
            // A source with any failed page is kept so none of its pages is lost; a source with no
            // pages counts as fully copied.
            if (deleteOriginals && allCopied) {
                copiedDocs.add(docItem)
            }
        }
        if (merged.imgList.isNotEmpty()) {
            merged.id = insertDocItem(merged)
        }
        for (docItem in copiedDocs) {
            deleteDocItem(docItem)
            FileUtils.clearDir(FileStore.getInstance().getDocDir(docItem))
        }
        return merged
    }

    fun createOcrItem(date: Long, name: String, imgPath: String, resultText: String): OcrItem {
        return OcrItem().apply {
            setDate(date)
            setName(name)
            setImgPath(imgPath)
            setResultText(resultText)
        }
    }

    fun createTranslatorLanItem(code: String, name: String, languageCode: String): TranslatorLanItem {
        return TranslatorLanItem().apply {
            setCode(code)
            setName(name)
            setLanguageCode(languageCode)
        }
    }

    suspend fun loadAllDocItems(): ArrayList<DocItem> {
        return daoSession.docItemDao.loadAll() as ArrayList<DocItem>
    }

    suspend fun loadAllOcrItems(): ArrayList<OcrItem> {
        return daoSession.ocrItemDao.loadAll() as ArrayList<OcrItem>
    }

    fun insertTranslatorLanItems(list: ArrayList<TranslatorLanItem>) {
        Logger2.logDebug("insertTranslatorLanItemList: ${list.size}")
        // Entries whose key already exists are replaced rather than duplicated, all within one
        // transaction.
        daoSession.translatorLanItemDao.insertOrReplaceInTx(list)
    }

    fun queryTranslatorLanItems(lanCode: String): ArrayList<TranslatorLanItem> {
        val queryBuilder = daoSession.translatorLanItemDao.queryBuilder()
        // Matches LanguageCode exactly; no match yields an empty list.
        queryBuilder.where(TranslatorLanItemDao.Properties.LanguageCode.eq(lanCode))
        return queryBuilder.list() as ArrayList<TranslatorLanItem>
    }

    suspend fun insertDocItem(docItem: DocItem): Long  {
        return daoSession.docItemDao.insert(docItem)
    }

    suspend fun updateDocItem(docItem: DocItem) {
        // Rows are matched by the entity's key, so the item must already have been inserted.
        daoSession.docItemDao.update(docItem)
    }

    suspend fun deleteDocItem(docItem: DocItem) {
        daoSession.docItemDao.delete(docItem)
    }

    suspend fun insertOcrItem(ocrItem: OcrItem): Long  {
        return daoSession.ocrItemDao.insert(ocrItem)
    }

    suspend fun updateOcrItem(ocrItem: OcrItem) {
        daoSession.ocrItemDao.update(ocrItem)
    }

    suspend fun deleteOcrItem(ocrItem: OcrItem) {
        daoSession.ocrItemDao.delete(ocrItem)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * instance.
         */
        private val instanceLazy = lazy { AppDatabase() }

        @JvmStatic
        fun getInstance(): AppDatabase = instanceLazy.value
    }
}
