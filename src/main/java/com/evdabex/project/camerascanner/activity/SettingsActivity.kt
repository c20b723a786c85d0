/*
 * Turns SettingsViewModel events into screen actions: the PDF picker, external intents, the
 * loading dialog, closing and the language dialog. The picker result comes back through
 * onActivityResult to handlePickerResult, along with its request code.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ads.DialogHelper
import app.doc.importer.SettingsViewModel
import app.settings.AppSettings
import app.ui.binding.ItemMenuBinding
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R

/**
 * Settings: camera->adjust and album->adjust switches, tutorial link, PDF import, app language.
 */
class SettingsActivity : BaseActivity<ItemMenuBinding, SettingsViewModel>() {
    override fun getBindingVariable(): Int = BR.settingViewModel

    override fun createBinding(): ItemMenuBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_settings)
    }

    override fun createViewModel(): SettingsViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(SettingsViewModel::class.java)
    }

    override fun observeViewModel() {
        viewModel.events.pdfPickerIntent.observe(this) {
            // Request code 2 is the one passed on with the picker's result to handlePickerResult.
            startActivityForResult(it, 2)
        }
        viewModel.events.externalIntent.observe(this) {
            startActivity(it)
        }
        viewModel.events.dismissEvent.observe(this) {
            finish()
        }
        viewModel.events.loadingStartEvent.observe(this) {
            showLoadingDialog()
        }
        viewModel.events.loadingEndEvent.observe(this) {
            dismissLoadingDialog()
        }
        viewModel.events.languageEvent.observe(this) {
            // The language is read before the dialog opens so the dismiss listener can tell
            // whether it changed; if the dialog is dismissed with the same language, the screen
            // stays as it is.
            val language = AppSettings.getInstance().appLanguage
            val dialog = DialogHelper.showLanguageDialog(this)
            // The dialog saves and applies the choice; a new language recreates the screen in it.
            dialog.setOnDismissListener {
                if (AppSettings.getInstance().appLanguage != language) recreate()
            }
            dialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model gets all three values, so it can tell the picker's result (code 2) from
        // any other.
        viewModel.handlePickerResult(requestCode, resultCode, data)
    }
}
