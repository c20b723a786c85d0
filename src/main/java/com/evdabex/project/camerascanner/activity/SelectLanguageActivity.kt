/*
 * Shows the translation languages through TranslatorViewModel. The view model's repository serves
 * as the list adapter, and loadFromIntent fills it from the launching intent. The view model's
 * events close the screen, show or hide loading, and show errors as toasts.
 */
package com.evdabex.project.camerascanner.activity

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.ToastUtil
import app.doc.importer.TranslatorViewModel
import app.ui.binding.SearchFragmentBinding
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R

/**
 * Translation language list (source when extra_lan_from_type is 1, target when 2), with search.
 */
class SelectLanguageActivity : BaseActivity<SearchFragmentBinding, TranslatorViewModel>() {
    override fun getBindingVariable(): Int = BR.selectLanguageViewModel

    override fun createBinding(): SearchFragmentBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_select_language)
    }

    override fun createViewModel(): TranslatorViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(TranslatorViewModel::class.java)
    }

    override fun initView() {
        binding.list.layoutManager = LinearLayoutManager(this)
        // The adapter is attached before loadFromIntent, so the redraw posted once the list is
        // filled reaches an adapter that is already in place.
        binding.list.adapter = viewModel.repository
        viewModel.loadFromIntent(intent)
    }

    override fun observeViewModel() {
        viewModel.events.closeEvent.observe(this) {
            // Closing sets no activity result, so a caller does not learn the choice from this
            // screen's result.
            finish()
        }
        viewModel.events.loadingEvent.observe(this) {
            showLoadingDialog()
        }
        viewModel.events.dismissEvent.observe(this) {
            dismissLoadingDialog()
        }
        viewModel.events.errorMessage.observe(this) {
            ToastUtil.showShortToast(it)
        }
        // Posted (with null) once the list is filled or the selection changed: the rows are redrawn.
        viewModel.events.toastMessage.observe(this) {
            viewModel.repository.notifyDataSetChanged()
        }
    }
}
