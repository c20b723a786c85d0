package com.evdabex.project.camerascanner.activity

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.doc.importer.InterstitialAdLoader
import app.doc.importer.SplashViewModel
import app.ui.binding.ProgressItemBinding
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R

/**
 * The launcher: the loading screen (binding variable 18). The loader requests the loading
 * interstitial and decides, on its timer, whether to show it; then the full-screen native-ad page
 * when an ad is waiting for it, else the home hub.
 */
class SplashActivity : BaseActivity<ProgressItemBinding, InterstitialAdLoader>() {

    override fun getBindingVariable(): Int = BR.splashViewModel

    override fun createBinding(): ProgressItemBinding = DataBindingUtil.setContentView(this, R.layout.activity_loading)

    override fun createViewModel(): InterstitialAdLoader {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(InterstitialAdLoader::class.java)
    }

    override fun initView() {
        viewModel.requestAd()
        viewModel.startTimer()
    }

    override fun observeViewModel() {
        viewModel.state.loadedAd.observe(this, Observer { ad ->
            ad?.show(this)
        })
        viewModel.state.shown.observe(this, Observer {
            if (isFinishing) return@Observer
            val next = if (SplashViewModel.ad != null) NativeAdActivity::class.java else HomeActivity::class.java
            startActivity(Intent(this, next))
            finish()
        })
    }

    override fun onDestroy() {
        viewModel.cancelTimer()
        super.onDestroy()
    }
}
