/*
 * Runs the capture screen on top of BaseActivity. initView starts the camera preview in the
 * binding and loads state from the launching intent. observeViewModel then turns view-model events
 * into navigation and dialogs. Batch and OCR events open Adjust or the next screen, depending on
 * the cameraToAdjust setting, passing either the current OCR item or the current document. Back
 * presses are handed to the view model's onDone, and a pending-photos event shows a quit-or-save
 * dialog. Every navigation helper finishes this activity, and finish releases the view model.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsHelper
import app.settings.AppSettings
import app.ui.binding.CameraPreviewBinding
import app.ads.DialogHelper
import app.doc.importer.DocCameraViewModel
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R

class CameraActivity : BaseActivity<CameraPreviewBinding, DocCameraViewModel>() {
    override fun getBindingVariable(): Int = BR.cameraViewModel

    /**
     * Built lazily, once per activity. Quitting deletes all photos before finishing. Saving only
     * calls saveDocument and leaves closing the screen to the docSaveEvent observer.
     */
    private val cameraDialog by lazy {
        val dialog = DialogHelper.showQuitSaveDialog(
            this,
            object : DialogHelper.OnQuitOrSaveListener {
                override fun onQuit() {
                    AnalyticsHelper.instance.logEvent("camera_quit_quit")
                    viewModel.deleteAllPhotos()
                    finish()
                }

                override fun onSave() {
                    AnalyticsHelper.instance.logEvent("camera_quit_save")
                    viewModel.saveDocument()
                }
            })
        dialog
    }

    override fun initView() {
        // This runs from BaseActivity.onCreate after the binding exists, so binding.cameraPreview
        // is already inflated here.
        viewModel.startCamera(this, binding.cameraPreview)
        viewModel.loadFromIntent(intent)
    }

    override fun observeViewModel() {
        viewModel.events.docSaveEvent.observe(this) {
            finish()
        }
        // The camera_to_adjust setting chooses Adjust or the next screen of the mode.
        viewModel.events.batchEvent.observe(this) {
            if (AppSettings.getInstance().cameraToAdjust) openAdjust() else openFile()
        }
        viewModel.events.ocrBatchEvent.observe(this) {
            if (AppSettings.getInstance().cameraToAdjust) openAdjust() else openFile()
        }
        viewModel.events.ocrSaveEvent.observe(this) {
            // When the setting is off, this opens OcrDetailsActivity directly. That matches what
            // openFile does in OCR mode, passing the same item under the same key.
            if (AppSettings.getInstance().cameraToAdjust) openAdjust() else openOcrDetails()
        }
        viewModel.events.photosPendingEvent.observe(this) {
            cameraDialog.show()
        }
        // captureEvent and captureFinishedEvent bracket one capture, so the shared loading dialog
        // is shown and hidden in pairs.
        viewModel.events.captureEvent.observe(this) {
            showLoadingDialog()
        }
        viewModel.events.captureFinishedEvent.observe(this) {
            dismissLoadingDialog()
        }
    }

    private fun openAdjust() {
            val intent = Intent(this@CameraActivity, AdjustActivity::class.java)
            // ocrMode selects both the extras and their keys. OCR items travel under
            // extra_ocr_item with extra_from_ocr set to true, while documents travel under
            // extra_doc_item.
            if (viewModel.ocrMode.get()) {
                intent.putExtra("extra_from_ocr", true)
                intent.putExtra("extra_ocr_item", viewModel.currentOcrItem)
            } else {
                intent.putExtra("extra_doc_item", viewModel.currentDoc)
            }
            startActivity(intent)
            // finish also releases the view model, so no view-model call should follow it in these
            // helpers.
            finish()
    }

    private fun openOcrDetails() {
            val intent = Intent(this@CameraActivity, OcrDetailsActivity::class.java)
            intent.putExtra("extra_ocr_item", viewModel.currentOcrItem)
            startActivity(intent)
            finish()
    }

    private fun openFile() {
            // A document goes to its pages; an OCR item to its details, under its own key.
            val intent = if (viewModel.ocrMode.get()) {
                Intent(this@CameraActivity, OcrDetailsActivity::class.java).putExtra(
                    "extra_ocr_item",
                    viewModel.currentOcrItem
                )
            } else {
                Intent(this@CameraActivity, FileActivity::class.java).putExtra(
                    "extra_doc_item",
                    viewModel.currentDoc
                )
            }
            startActivity(intent)
            finish()
    }

    override fun createBinding(): CameraPreviewBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_camera)

    override fun createViewModel() =
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(
            DocCameraViewModel::class.java
        )

    /**
     * Releasing here rather than in onDestroy means every path that calls finish releases the view
     * model at that moment. This covers the three navigation helpers, the quit dialog and the
     * docSaveEvent observer.
     */
    override fun finish() {
        super.finish()
        viewModel.release()
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so Back does not close the screen by itself. The
        // screen closes only through the events the view model emits afterwards.
        viewModel.onDone()
    }
}
