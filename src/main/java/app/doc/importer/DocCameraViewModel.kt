/*
 * Drives a CameraX capture screen. startCamera binds a back-camera preview and one shared
 * ImageCapture to a lifecycle, and each shot is written to a file, compressed off the main thread
 * and appended to photoFiles. In single mode each successful shot triggers saveDocument at once,
 * while in batch mode photos pile up until the done click raises photosPendingEvent. saveDocument
 * copies the photos into a new or existing doc, or the first photo into a new OCR item, and
 * navigateNext then picks the LiveData event to fire. currentDoc and ocrMode, set by
 * loadFromIntent, choose the save path, so it has to run before the first save for an existing doc
 * to be extended.
 */
package app.doc.importer

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import app.doc.state.OcrState
import app.ads.FileStore
import app.ads.Logger2
import app.ads.util.FileUtils
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.app.BaseApp
import com.evdabex.project.camerascanner.model.DocItem
import com.evdabex.project.camerascanner.model.OcrItem
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocCameraViewModel(private val app: Application) : AndroidViewModel(app) {
    /**
     * Starts true, so by default every successful capture saves and navigates straight away.
     */
    val singleMode = ObservableBoolean(true)
    /**
     * Starts true to match imageCapture, which is built with the same flash mode value that
     * flashClick uses for the on state.
     */
    val flashOn = ObservableBoolean(true)
    val ocrMode = ObservableBoolean(false)
    /**
     * Compressed files from this session in capture order; saveDocument copies from here and never
     * moves the originals.
     */
    val photoFiles = ObservableArrayList<File>()

    /**
     * Inner so the listeners can reach the observables, imageCapture and the private capture and
     * save methods.
     */
    inner class ClickHandlers {
        val doneClick = View.OnClickListener { onDone() }
        val singleModeClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("camera_single_click")
            singleMode.set(true)
        }
        val batchModeClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("camera_batch_click")
            singleMode.set(false)
        }
        val flashClick = View.OnClickListener {
            // The state is toggled first and the flash mode is read from the new value, so a click
            // while on sets mode 2.
            flashOn.set(!flashOn.get())
            imageCapture.setFlashMode(if (flashOn.get()) {
                0
            } else {
                2
            })
        }
        val shootClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("camera_shoot_click")
            takePhoto()
        }
        val saveClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("camera_save_click")
            saveDocument()
        }
    }

    /**
     * None of these carries a payload: setting value to null is only a signal, and every write
     * uses .value, so it must happen on the main thread.
     */
    class Events {
        val docSaveEvent = MutableLiveData<Any>()
        val ocrSaveEvent = MutableLiveData<Any>()
        val batchEvent = MutableLiveData<Any>()
        val ocrBatchEvent = MutableLiveData<Any>()
        val photosPendingEvent = MutableLiveData<Any>()
        val captureEvent = MutableLiveData<Any>()
        val captureFinishedEvent = MutableLiveData<Any>()
    }

    val clickHandlers by lazy { ClickHandlers() }
    val events by lazy { Events() }
    /**
     * CameraX listeners and image-saved callbacks run on this main executor, which is why they can
     * set LiveData values and touch photoFiles directly.
     */
    private val executor by lazy { ContextCompat.getMainExecutor(app) }
    /**
     * One lazy instance is shared by the camera binding, flashClick and takePhoto, so all of them
     * act on the same use case.
     */
    private val imageCapture by lazy { ImageCapture.Builder().setCaptureMode(0).build().also { it.setFlashMode(0) } }

    /**
     * Removes each captured file from disk; the entries in photoFiles stay in the list.
     */
    fun deleteAllPhotos() {
        val s = photoFiles.size
        for (i in 0 until s) {
            FileUtils.deleteFile(
                    photoFiles[i])
        }
    }

    var currentDoc: DocItem? = null
    var currentOcrItem: OcrItem? = null

    fun loadFromIntent(intent: Intent) {
        // Null when the extra is absent, and then the next save builds a new doc instead of adding
        // to one.
        currentDoc = intent.getParcelableExtra("extra_doc_item")
        ocrMode.set(intent.getBooleanExtra("extra_from_ocr", false))
    }

    /**
     * 开始预览相机
     */
    fun startCamera(lifecycleOwner: LifecycleOwner, previewView: PreviewView) {
        Logger2.log("startCamera")
        val cameraProviderFuture = ProcessCameraProvider.getInstance(app)
        // Runs on the main executor once the provider future completes, so the get() inside does
        // not block.
        cameraProviderFuture.addListener(Runnable {
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(
                    previewView.surfaceProvider)
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                // Unbind use cases before rebinding
            try {
                // Any exception from unbinding or binding is printed and swallowed, and the screen
                // keeps running without a bound camera.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(lifecycleOwner,
                        cameraSelector, preview, imageCapture)
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
        }, executor)
    }

    /**
     * Leaves the camera: the use cases bound in startCamera are unbound.
     */
    fun release() {
        // Calls get() on the provider future directly, so it waits on the calling thread until the
        // provider is ready.
        ProcessCameraProvider.getInstance(app).get().unbindAll()
    }

    fun saveDocument() {
        // File copies and database writes run on IO, and navigateNext runs back on Main after they
        // finish.
        CoroutineScope(Dispatchers.Main).launch {
            if (!ocrMode.get()) {
                if (currentDoc == null) {
                    //新建单页文档，保存到文档列表
                    currentDoc = withContext(Dispatchers.IO) {
                        val createAt = System.currentTimeMillis()
                        val imgList = ArrayList<String>()
                        // The title is a string resource plus day.month and 24-hour time. The doc
                        // is created before copying because each destination is built from it, and
                        // imgList then receives only the paths of successful copies.
                        val buildDoc = AppDatabase.getInstance().createDocItem(
                                createAt, BaseApp.instance.applicationContext.getString(R.string.unit_item_doc)+" "+SimpleDateFormat("dd.MM HH:mm").format(createAt),
                                imgList)
                        for (i in 0 until photoFiles.size) {
                            val photo = photoFiles[i]
                            val destFile =
                                    FileStore.getInstance().getDocFileNamed(buildDoc, FileUtils.getFileName(photo))
                            // A failed copy is skipped, so the doc can end up with fewer paths
                            // than photoFiles.
                            if (FileUtils.copyFile(photo, destFile)) {
                                imgList.add(destFile.absolutePath)
                            }
                        }
                        // The returned id is stored on the item, and assigning it to currentDoc
                        // makes navigateNext take the notifyCaptureDone path.
                        buildDoc.id = AppDatabase.getInstance().insertDocItem(
                                buildDoc)
                        buildDoc
                    }
                } else if (currentDoc != null) {
                    //合并文档到当前新建的文档
                    withContext(Dispatchers.IO) {
                        for (i in 0 until photoFiles.size) {
                            val photo = photoFiles[i]
                            val destFile =
                                    FileStore.getInstance().getDocFileNamed(currentDoc!!, FileUtils.getFileName(photo))
                            if (FileUtils.copyFile(photo, destFile)) {
                                // Paths are appended to the existing doc's list, and updateDocItem
                                // then persists the whole item.
                                currentDoc!!.imgList.add(destFile.absolutePath)
                            }
                        }
                        AppDatabase.getInstance().updateDocItem(
                                currentDoc!!)
                    }
                }
            } else {
                //阅图模式保存
                currentOcrItem = withContext(Dispatchers.IO) {
                    val createAt = System.currentTimeMillis()
                    val ocrItem = AppDatabase.getInstance().createOcrItem(
                            createAt, BaseApp.instance.applicationContext.getString(R.string.unit_item_image)+" "+SimpleDateFormat("dd.MM HH:mm").format(createAt),
                            "", "")
                    // Only the first photo is used here. With no photos or a failed copy, the item
                    // is still inserted without imgPath being set in this block.
                    if (photoFiles.size > 0) {
                        val photoFile = photoFiles[0]
                        val destFile =
                                FileStore.getInstance().getOcrFile(ocrItem, FileUtils.getFileName(photoFile))
                        if (FileUtils.copyFile(photoFile, destFile)) {
                            ocrItem.imgPath = destFile.absolutePath
                        }
                    }
                    ocrItem.id = AppDatabase.getInstance()
                            .insertOcrItem(ocrItem)
                    ocrItem
                }
            }
            // Runs after the IO work, so it sees the newly assigned currentDoc or currentOcrItem.
            navigateNext()
        }
    }

    /**
     * 点击完成
     * 如果有拍摄照片，进行保存
     * 没有拍摄照片，直接退出
     */
    fun onDone() {
        if (photoFiles.isNotEmpty()) {
            // With photos pending, the observer decides what to do; with none, navigateNext fires
            // docSaveEvent.
            events.photosPendingEvent.value = null
        } else {
            navigateNext()
        }
    }

    /**
     * 根据拍摄结果和当前模式发出后续事件
     */
    fun navigateNext() {
        // For example, batch doc mode with three photos and a saved currentDoc goes to
        // notifyCaptureDone, while having no photos or no stored item falls back to docSaveEvent.
        if (photoFiles.isEmpty()) {
            events.docSaveEvent.value = null
        } else {
            if (ocrMode.get()) {
                if (currentOcrItem != null) {
                    notifyCaptureDone()
                } else {
                    events.docSaveEvent.value = null
                }
            } else {
                if (currentDoc != null) {
                    notifyCaptureDone()
                } else {
                    events.docSaveEvent.value = null
                }
            }
        }
    }

    private fun takePhoto() {
        Logger2.log("takePhoto")
        // Paired with captureFinishedEvent, which fires on error or after compression, so
        // observers can show progress between the two.
        events.captureEvent.value = null
        val capture = imageCapture;
        // Named after the current time in milliseconds with a .jpeg suffix.
        val photoFile =
                FileStore.getInstance().getPhotoFile(
                        System.currentTimeMillis().toString() + ".jpeg")
        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        // Set up image capture listener, which is triggered after photo has
        // been taken
        capture.takePicture(outputOptions, executor, object : ImageCapture.OnImageSavedCallback {
            override fun onError(exc: ImageCaptureException) {
                events.captureFinishedEvent.value = null
                exc.printStackTrace()
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                // Called on the main executor, so compression and list updates start from the main
                // thread.
                onPhotoCaptured(photoFile)
            }
        })
    }

    /**
     * 回调拍摄完成
     */
    private fun notifyCaptureDone() {
        // The OCR-list entry wins over ocrMode and fires ocrSaveEvent in either mode; both OCR
        // branches log the same analytics event.
        if (OcrState.instance.isOcrListEntry()) {
            AnalyticsHelper.instance.logEvent("textrecognition_list_takephoto_complete")
            events.ocrSaveEvent.value = null
        } else {
            if (ocrMode.get()) {
                AnalyticsHelper.instance.logEvent("textrecognition_list_takephoto_complete")
                events.ocrBatchEvent.value = null
            } else {
                events.batchEvent.value = null
            }
        }
    }

    /**
     * 图片拍摄成功回调
     */
    fun onPhotoCaptured(photoFile: File) {
        CoroutineScope(Dispatchers.Main).launch {
            // A null result means the shot is dropped: nothing is added or saved, but
            // captureFinishedEvent still fires.
            val compressPhoto = withContext(Dispatchers.IO) {
                FileStore.getInstance().compressPhoto(photoFile,
                        false)
            }
            events.captureFinishedEvent.value = null
            if (compressPhoto != null) {
                photoFiles.add(compressPhoto)
                if (singleMode.get()) {
                    saveDocument()
                }
            }
        }
    }
}
