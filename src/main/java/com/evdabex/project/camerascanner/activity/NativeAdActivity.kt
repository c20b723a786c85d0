/*
 * Shows the full-screen native ad, then hands over to home. initView asks the view model to show
 * its ad, and the first came event observed on the view model's events starts HomeActivity.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.doc.importer.SplashViewModel
import app.ui.binding.ToolbarBinding
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R

/** The full-screen native-ad page (binding variable 10): its close button goes on to the home hub. */
class NativeAdActivity : BaseActivity<ToolbarBinding, SplashViewModel>() {

    override fun getBindingVariable(): Int = BR.nativeAdViewModel

    override fun createBinding(): ToolbarBinding = DataBindingUtil.setContentView(this, R.layout.activity_native_ad)

    override fun createViewModel(): SplashViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(SplashViewModel::class.java)
    }

    override fun initView() {
        viewModel.showAd()
    }

    override fun observeViewModel() {
        viewModel.events.came.observe(this, Observer {
            startActivity(Intent(this, HomeActivity::class.java))
            // Closing this page right after starting home keeps it off the back stack, so back
            // from home does not return to the ad.
            finish()
        })
    }
}
