/*
 * Home screen that loads its data and then routes each view-model event to another screen or to an
 * action. Opening the camera first requires camera permission. Importing local photos and text
 * recognition first require storage permission. Settings and image-to-PDF open directly. The
 * loading dialog follows loadingEvent and dismissLoadingEvent, and activity results are passed on
 * without their request code.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsHelper
import app.ui.binding.BaseItemBinding
import app.doc.importer.PreviewPageViewModel
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R

class HomeActivity : BaseActivity<BaseItemBinding, PreviewPageViewModel>() {

    override fun initView() {
        viewModel.loadData()
    }

    override fun observeViewModel() {
        viewModel.liveEvents.run {
            // The view model builds the Intent; it is started as received.
            intentEvent.observe(this@HomeActivity, Observer { intent ->
                startActivity(intent)
            })
            cameraEvent.observe(this@HomeActivity, Observer {
                requestCameraPermission {
                    // Started without an extra_doc_item, unlike FileActivity's camera path.
                    startActivity(Intent(this@HomeActivity, CameraActivity::class.java))
                }
            })
            settingsEvent.observe(this@HomeActivity, Observer {
                startActivity(Intent(this@HomeActivity, SettingsActivity::class.java))
            })
            storageEvent.observe(this@HomeActivity, Observer {
                requestStoragePermissions {
                    openLocalPhotos()
                }
            })
            mainEvent.observe(this@HomeActivity, Observer {
                // Logged before the screen starts, with no permission check.
                AnalyticsHelper.instance.logEvent("open_imagetopadf")
                val intent = Intent(this@HomeActivity, MainActivity::class.java)
                startActivity(intent)
            })
            recognitionEvent.observe(this@HomeActivity, Observer {
                requestStoragePermissions {
                    // Logged only after storage permission is granted.
                    AnalyticsHelper.instance.logEvent("open_textrecognition")
                    val intent = Intent(this@HomeActivity, RecognitionActivity::class.java)
                    startActivity(intent)
                }
            })
            loadingEvent.observe(this@HomeActivity, Observer {
                showLoadingDialog()
            })
            dismissLoadingEvent.observe(this@HomeActivity, Observer {
                dismissLoadingDialog()
            })
        }
    }

    override fun createViewModel(): PreviewPageViewModel {
        // The factory's create builds a new instance on each call instead of using the
        // ViewModelStore.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(PreviewPageViewModel::class.java)
    }

    override fun createBinding(): BaseItemBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_home)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode and data are forwarded, so the view model cannot tell results apart by
        // request code.
        viewModel.handleActivityResult(resultCode, data)
    }

    override fun getBindingVariable(): Int = BR.homeViewModel
}
