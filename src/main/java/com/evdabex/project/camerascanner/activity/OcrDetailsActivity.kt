package com.evdabex.project.camerascanner.activity

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ads.DialogHelper
import app.ads.ToastUtil
import app.doc.importer.OcrDetailViewModel
import app.ui.binding.SearchBarBinding
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R

/**
 * One OCR item: its image, name and text. Recognition runs when the item has no text yet or on
 * "re-identify", under the daily limit.
 */
class OcrDetailsActivity : BaseActivity<SearchBarBinding, OcrDetailViewModel>() {
    override fun getBindingVariable(): Int = BR.ocrViewModel

    override fun createBinding(): SearchBarBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_ocr_details)
    }

    override fun createViewModel(): OcrDetailViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(OcrDetailViewModel::class.java)
    }

    override fun initView() {
        viewModel.loadFromIntent(intent)
    }

    override fun observeViewModel() {
        viewModel.events.intentEvent.observe(this) {
            startActivity(it)
        }
        viewModel.events.backEvent.observe(this) {
            finish()
        }
        viewModel.events.renameEvent.observe(this) {
            DialogHelper.showRenameDialog(this, object : DialogHelper.OnRenameListener {
                override fun onRename(newName: String) {
                    viewModel.rename(newName)
                }
            }, it ?: "").show()
        }
        // hideLoadingEvent is posted when a recognition starts, reidentifyEvent when it ends.
        viewModel.events.hideLoadingEvent.observe(this) {
            showLoadingDialog()
        }
        viewModel.events.reidentifyEvent.observe(this) {
            dismissLoadingDialog()
        }
        viewModel.events.errorEvent.observe(this) {
            ToastUtil.showShortToast(it)
        }
    }

    override fun finish() {
        // The list learns of a rename or a new text when this screen closes.
        viewModel.notifyItemChanged()
        super.finish()
    }
}
