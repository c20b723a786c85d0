package com.evdabex.project.camerascanner.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.ads.DialogHelper
import app.settings.AppSettings
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.model.LanguageItem
import ooOo00o.OOOO000.OOOO00.OOOO00

abstract class BaseActivity<V : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var binding: V
    lateinit var viewModel: VM

    /** Data-binding variable id under which the view model is bound. */
    abstract val layoutId: Int

    /**
     * Built on first access only, so activities that never show loading never create a dialog;
     * later calls reuse the same one.
     */
    val loadingDialogLazy = lazy {
        val dialog = DialogHelper.instance.showLoadingDialog(this)
        dialog
    }

    val loadingDialog: OOOO00
        get() = loadingDialogLazy.value

    fun showLoadingDialog() {
        loadingDialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    open fun initView() {
    }

    open fun observeViewModel() {
    }

    /**
     * Binding and view model must both be assigned before initView and observeViewModel run, since
     * subclasses read these lateinit fields there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The light status bar flag needs API 23 or later; older versions keep the default status
        // bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        binding = createBinding()
        viewModel = createViewModel()
        // layoutId is the binding variable id, so the view model is bound only when it matches a
        // variable in the layout.
        binding.setVariable(layoutId, viewModel)
        binding.setLifecycleOwner(this)

        initView()
        observeViewModel()
        applyLanguageIcon()
    }

    override fun onDestroy() {
        binding.unbind()
        super.onDestroy()
    }

    fun applyLanguageIcon() {
        // Layouts without toolbar_ll return here, so this is safe to call for every screen.
        val toolbarLL = findViewById<ImageView>(R.id.toolbar_ll) ?: return
        // Only the AR language swaps the icon; in every other language the layout's own image
        // stays.
        if (AppSettings.getInstance().appLanguage == LanguageItem.AR.value) {
            toolbarLL.setImageResource(R.mipmap.home_icon)
        }
    }

    abstract fun createBinding(): V

    abstract fun createViewModel(): VM

    /**
     * Results come back to onActivityResult with request code 1; isSingle travels under the
     * "extra_from_ocr" key.
     */
    fun openLocalPhotos(isSingle: Boolean = false) {
        val intent = Intent(this, LocalPhotosActivity::class.java)
        intent.putExtra("extra_from_ocr", isSingle)
        startActivityForResult(intent, 1)
    }

    fun requestCameraPermission(action: () -> Unit) {
        requestPermissions(arrayOf(Manifest.permission.CAMERA)) {
            action()
        }
    }

    fun requestStoragePermissions(action: () -> Unit) {
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            action()
        }
    }

    /**
     * action runs only when every requested permission is granted. Any exception while requesting
     * is caught and dropped, and action is then not run.
     */
    fun requestPermissions(permissions: Array<String>, action: () -> Unit) {
        try {
            val permissionRequest = oOOO00O0.oOOO00OO.OOOO00.oOOO00O0_2.oOOO000O(this)
            permissionRequest.OOOO00(permissions)
            permissionRequest.OOOO000(object : oOOO00O0.oOOO00OO.OOOO00.OOOO000 {
                override fun OOOO00(
                    permissions: MutableList<String>?,
                    doNotAskAgain: Boolean
                ) {
                    if (doNotAskAgain) {
                        oOOO00O0.oOOO00OO.OOOO00.oOOO00O0_2.oOOO0000(this@BaseActivity, true)
                    }
                }

                override fun OOOO000(
                    permissions: MutableList<String>?,
                    allGranted: Boolean
                ) {
                    if (allGranted) {
                        action()
                    }
                }
            })
        } catch (e: Exception) {
        }
    }
}
