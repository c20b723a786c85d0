package com.evdabex.project.camerascanner.activity

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsHelper
import app.ui.binding.CameraPreviewBinding
import app.ads.DialogHelper
import app.doc.importer.DocCameraViewModel
import com.evdabex.project.camerascanner.R

class CameraActivity : BaseActivity<CameraPreviewBinding, DocCameraViewModel>() {
    /**
     * Must equal the id of the view-model variable declared in activity_camera, or setVariable
     * binds nothing.
     */
    override val layoutId: Int
        get() = 2

    /**
     * Created on the first quit request and reused for later ones.
     */
    private val cameraDialog by lazy {
        val dialog = DialogHelper.instance.showQuitSaveDialog(
            this,
            object : DialogHelper.OnQuitOrSaveListener {
                override fun onQuit() {
                    AnalyticsHelper.instance.logEvent("camera_quit_save")
                    viewModel.saveAndExit()
                }

                override fun onSave() {
                    AnalyticsHelper.instance.logEvent("camera_quit_quit")
                    viewModel.discardAndExit()
                }
            })
        dialog
    }

    override fun initView() {
        // The camera is bound to the preview before the launching intent is handled.
        viewModel.startCamera(this, binding.camPreviewView)
        viewModel.handleIntent(intent)
    }

    override fun observeViewModel() {
        viewModel.uiEvents.finishEvent.observe(this) {
            finish()
        }
        viewModel.uiEvents.openAdjustEvent.observe(this) {
            val intent = Intent(this@CameraActivity, AdjustActivity::class.java)
            // OCR mode sends the OCR item and the OCR flag; otherwise only the document is passed.
            if (viewModel.ocrMode.get()) {
                intent.putExtra("extra_from_ocr", true)
                intent.putExtra("extra_ocr_item", viewModel.currentOcrItem)
            } else {
                intent.putExtra("extra_doc_item", viewModel.currentDoc)
            }
            startActivity(intent)
            // Finishing after the launch keeps the camera screen out of the back stack.
            finish()
        }
        viewModel.uiEvents.openOcrDetailsEvent.observe(this) {
            val intent = Intent(this@CameraActivity, OcrDetailsActivity::class.java)
            intent.putExtra("extra_ocr_item", viewModel.currentOcrItem)
            startActivity(intent)
            finish()
        }
        viewModel.uiEvents.openFileEvent.observe(this) {
            // Both branches use the "extra_doc_item" key; only the value differs by mode.
            val intent = if (viewModel.ocrMode.get()) {
                Intent(this@CameraActivity, FileActivity::class.java).putExtra(
                    "extra_doc_item",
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
        viewModel.uiEvents.showQuitDialogEvent.observe(this) {
            cameraDialog.show()
        }
        viewModel.uiEvents.showLoadingEvent.observe(this) {
            showLoadingDialog()
        }
        viewModel.uiEvents.dismissLoadingEvent.observe(this) {
            dismissLoadingDialog()
        }
    }

    override fun createBinding(): CameraPreviewBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_camera)

    override fun createViewModel() =
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(
            DocCameraViewModel::class.java
        )

    override fun finish() {
        super.finish()
        // Runs on every finish path, including the event-driven ones above, so camera resources
        // are released once the activity closes.
        viewModel.release()
    }

    /**
     * super is not called, so back never closes the screen directly; leaving happens only through
     * view model events.
     */
    override fun onBackPressed() {
        viewModel.handleBack()
    }
}
