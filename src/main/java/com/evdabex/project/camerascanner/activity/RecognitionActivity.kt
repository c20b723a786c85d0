/*
 * Lists OCR items held by OcrListViewModel and turns its events into screen actions. initView
 * gives the view model's adapter to the list, picks the list or grid layout, hooks the item list
 * to the adapter and only then loads the items. The view model posts events for navigation, batch
 * mode, the delete dialog, camera or album import, loading, messages and the rewarded ad, and each
 * one is carried out here. EventBus messages arrive between onCreate and onDestroy. The pending
 * count check runs from onResume and from CheckCountEventMessage.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.DialogHelper
import app.ads.RewardAdManager
import app.ads.ToastUtil
import app.doc.importer.OcrListViewModel
import app.doc.importer.RecognitionItemViewModel
import app.ui.binding.HomeBinding
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.model.CheckCountEventMessage
import com.evdabex.project.camerascanner.model.OcrItemEventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * OCR list: list or grid of recognised images, batch delete, photo or album import under the daily
 * limit, and the rewarded ad that gives one more use.
 */
class RecognitionActivity : BaseActivity<HomeBinding, OcrListViewModel>() {
    override fun getBindingVariable(): Int = BR.recognitionViewModel

    /**
     * The dialog is built on the first delete request and reused after that; confirming it removes
     * the items the view model holds as selected.
     */
    val deleteDialogLazy = lazy {
        DialogHelper.showDeleteDialog(this, getString(R.string.delete_message), object : DialogHelper.OnDeleteListener {
            override fun onDelete() {
                viewModel.removeSelectedItems()
            }
        })
    }
    val deleteDialog by deleteDialogLazy

    override fun createBinding(): HomeBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_recognition)
    }

    override fun createViewModel(): OcrListViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(OcrListViewModel::class.java)
    }

    override fun initView() {
        binding.recyclerView.adapter = viewModel.ocrAdapter
        // An unset isGridList counts as false, so the screen starts as a vertical list.
        setLayoutMode(viewModel.isGridList.get() ?: false)
        // The callback is added before loadOcrItems so the first load already reaches the adapter.
        viewModel.ocrItems.addOnListChangedCallback(ListChangedCallback())
        viewModel.loadOcrItems()
    }

    override fun observeViewModel() {
        viewModel.events.intentEvent.observe(this) {
            startActivity(it)
        }
        viewModel.events.exitEvent.observe(this) {
            // Back from batch mode clears the selection; outside batch mode it leaves the screen.
            if (viewModel.isBatchMode.get() == true) {
                // The selection flags are cleared before batch mode is left, so no row stays
                // marked as selected when the list returns to normal mode.
                viewModel.setAllSelected(false)
                viewModel.isAllSelected.set(false)
                viewModel.isBatchMode.set(false)
            } else {
                finish()
            }
        }
        viewModel.events.layoutModeEvent.observe(this) {
            // The layout manager is replaced first, and then every row is rebound under it.
            setLayoutMode(it)
            viewModel.ocrAdapter.notifyDataSetChanged()
        }
        viewModel.events.dialogEvent.observe(this) {
            deleteDialog.show()
        }
        viewModel.events.trashEvent.observe(this) {
            // Trash only enters batch mode here; nothing is removed until the delete dialog is
            // confirmed.
            viewModel.isBatchMode.set(true)
        }
        viewModel.events.takePhotoEvent.observe(this) {
            // The camera screen is started inside the permission callback, with extra_from_ocr set
            // to true.
            requestCameraPermission {
                val intent = Intent(this, CameraActivity::class.java)
                intent.putExtra("extra_from_ocr", true)
                startActivity(intent)
            }
        }
        viewModel.events.albumEvent.observe(this) {
            requestStoragePermissions {
                openLocalPhotos(true)
            }
        }
        viewModel.events.showLoadingEvent.observe(this) {
            showLoadingDialog()
        }
        viewModel.events.hideLoadingEvent.observe(this) {
            dismissLoadingDialog()
        }
        viewModel.events.messageEvent.observe(this) {
            ToastUtil.showShortToast(it)
        }
        viewModel.events.rewardedAdEvent.observe(this) {
            // The manager holds the loaded ad, shows it once and forgets it, so the next "add"
            // requests a new one.
            RewardAdManager.instance.showRewardedAd(viewModel.rewardedAdPosition, this, viewModel.rewardListener)
        }
    }

    fun setLayoutMode(isGridLayout: Boolean) {
        binding.recyclerView.layoutManager = if (isGridLayout) {
            // Grid mode shows three columns.
            GridLayoutManager(this, 3)
        } else {
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because registration happens here and unregistration in onDestroy, EventBus messages
        // also reach this screen while another screen is on top of it; ThreadMode.MAIN delivers
        // them on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs once at first and again after each CheckCountEventMessage re-arms it.
        viewModel.checkPendingLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onOcrItemEvent(ocrItemEventMessage: OcrItemEventMessage) {
        // The message is passed on unchanged to the view model, on the main thread.
        viewModel.onOcrItemEvent(ocrItemEventMessage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onCheckCountEvent(checkCountEventMessage: CheckCountEventMessage) {
        // The check also runs at once, so a message that arrives while this screen is in front
        // takes effect without waiting for a resume.
        viewModel.setPendingCheck(true)
        viewModel.checkPendingLoad()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to onPhotoPicked, whatever its requestCode; only resultCode and data
        // are passed on.
        viewModel.onPhotoPicked(resultCode, data)
    }

    override fun onBackPressed() {
        // Back is handed to the view model's exit-batch click handler with no view, instead of the
        // default finish.
        viewModel.clickHandlers.exitBatchClick.onClick(null)
    }

    /**
     * Every change of the item list refreshes the whole adapter.
     */
    inner class ListChangedCallback : ObservableList.OnListChangedCallback<ObservableArrayList<RecognitionItemViewModel>>() {
        override fun onChanged(sender: ObservableArrayList<RecognitionItemViewModel>?) {
            viewModel.ocrAdapter.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableArrayList<RecognitionItemViewModel>?, positionStart: Int, itemCount: Int) {
            viewModel.ocrAdapter.notifyDataSetChanged()
        }

        override fun onItemRangeInserted(sender: ObservableArrayList<RecognitionItemViewModel>?, positionStart: Int, itemCount: Int) {
            viewModel.ocrAdapter.notifyDataSetChanged()
        }

        override fun onItemRangeMoved(sender: ObservableArrayList<RecognitionItemViewModel>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            viewModel.ocrAdapter.notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(sender: ObservableArrayList<RecognitionItemViewModel>?, positionStart: Int, itemCount: Int) {
            viewModel.ocrAdapter.notifyDataSetChanged()
        }
    }
}
