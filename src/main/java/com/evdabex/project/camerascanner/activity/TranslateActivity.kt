/*
 * Runs translation through TranslateViewModel. handleIntent reads the launching intent. The view
 * model's events open the language list, close the screen, show or hide loading and show errors. A
 * language choice arrives as a LanguageEventMessage on EventBus.
 */
package com.evdabex.project.camerascanner.activity

import android.os.Bundle
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ads.ToastUtil
import app.doc.importer.TranslateViewModel
import app.ui.binding.TextEditorBinding
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.model.LanguageEventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Translates the text handed over in extra_text between the chosen source and target languages.
 */
class TranslateActivity : BaseActivity<TextEditorBinding, TranslateViewModel>() {
    override fun getBindingVariable(): Int = BR.translateViewModel

    override fun createBinding(): TextEditorBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_translate)
    }

    override fun createViewModel(): TranslateViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(TranslateViewModel::class.java)
    }

    override fun initView() {
        viewModel.handleIntent(intent)
    }

    override fun observeViewModel() {
        // translatedEvent carries the intent that opens the language list.
        viewModel.events.translatedEvent.observe(this) {
            startActivity(it)
        }
        viewModel.events.intentEvent.observe(this) {
            // intentEvent only closes the screen; its value is not used.
            finish()
        }
        viewModel.events.loadingEvent.observe(this) {
            showLoadingDialog()
        }
        viewModel.events.clearEvent.observe(this) {
            dismissLoadingDialog()
        }
        viewModel.events.errorEvent.observe(this) {
            ToastUtil.showShortToast(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lasts from creation to destruction, so a LanguageEventMessage posted
        // while another screen is on top still reaches this one.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops further messages once the screen is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onLanguageEvent(languageEventMessage: LanguageEventMessage) {
        // The message is delivered on the main thread and passed on unchanged to the view model.
        viewModel.onLanguageEvent(languageEventMessage)
    }
}
