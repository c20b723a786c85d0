/*
 * Runs the home screen that lists scanned documents. HomeViewModel emits one-shot events, and
 * observeViewModel turns each into an activity start, a dialog, a layout switch or an onboarding
 * guide. initView makes every change to the view model's docItems list trigger a full refresh of
 * the shared MainAdapter. Between registering in onCreate and unregistering in onDestroy,
 * DocItemEventMessage posts on the default EventBus feed removals and edits back into the view
 * model. Back presses and activity results go straight to the view model.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.gallery.list.GridSpacingItemDecoration
import app.ui.gallery.list.MainAdapter
import app.analytics.AnalyticsHelper
import app.settings.AppSettings
import app.ui.binding.BaseSettingsBinding
import app.ads.DialogHelper
import app.ads.Logger2
import app.ads.util.DensityUtil
import app.doc.importer.DocItemViewModel
import app.doc.importer.HomeViewModel
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.model.DocItemEventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<BaseSettingsBinding, HomeViewModel>() {
    /**
     * Built on first access and then reused, so both layout modes and every setLayoutMode call
     * swap in this same adapter instance.
     */
    val docItemAdapterLazy = lazy { MainAdapter(viewModel) }
    val docItemAdapter: MainAdapter by docItemAdapterLazy

    /**
     * One shared instance lets setLayoutMode remove exactly this decoration before adding it
     * again; with a fresh decoration per switch, grid spacing would pile up. Both spacing values
     * are 12 dp converted to pixels.
     */
    val gridItemDecorationLazy = lazy {
        GridSpacingItemDecoration(
            3,
            DensityUtil.dp2px(12f),
            DensityUtil.dp2px(12f), true
        )
    }
    val gridItemDecoration: GridSpacingItemDecoration by gridItemDecorationLazy

    /**
     * The dialog is created once and kept; each later deleteEvent shows the same instance again.
     * Confirming logs delete_ok and hands the work to exportSelected.
     */
    val deleteDialogLazy = lazy {
        DialogHelper.showDeleteDialog(this, getString(R.string.delete_message), object : DialogHelper.OnDeleteListener {
            override fun onDelete() {
                AnalyticsHelper.instance.logEvent("delete_ok")
                viewModel.exportSelected()
            }
        })
    }
    val deleteDialog by deleteDialogLazy

    @MainThread
    override fun observeViewModel() {
        viewModel.events.cameraEvent.observe(this) {
            // CameraActivity starts only from the permission callback, so it never opens until
            // requestCameraPermission invokes the block.
            requestCameraPermission {
                startActivity(Intent(this, CameraActivity::class.java))
            }
        }

        viewModel.events.settingEvent.observe(this) {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        viewModel.events.deleteEvent.observe(this) {
            Logger2.logDebug("delete dialog show")
            AnalyticsHelper.instance.logEvent("files_delete_show")
            deleteDialog.show()
        }

        // Merging asks whether the originals are kept or deleted.
        viewModel.events.mergeEvent.observe(this) {
            // Unlike the delete dialog, a new dialog is built for each merge event, and the chosen
            // flag passes unchanged to deleteSelectedDocs.
            DialogHelper.showKeepDeleteDialog(this, object : DialogHelper.OnKeepOrDeleteListener {
                override fun onKeepOrDelete(isDelete: Boolean) {
                    viewModel.deleteSelectedDocs(isDelete)
                }
            }).show()
        }
        viewModel.events.importEvent.observe(this) {
            // The gallery opens only after storage permission is granted through the callback.
            requestStoragePermissions {
                openLocalPhotos()
            }
        }

        viewModel.events.openDocEvent.observe(this) {
            val intent = Intent(this, FileActivity::class.java)
            intent.putExtra("extra_doc_item", it)
            // Only this launch sets extra_doc_home_to_file; the adjust launch below passes the
            // document alone.
            intent.putExtra("extra_doc_home_to_file", true)
            startActivity(intent)
        }

        viewModel.events.adjustEvent.observe(this) {
            val intent = Intent(this, AdjustActivity::class.java)
            intent.putExtra("extra_doc_item", it)
            startActivity(intent)
        }

        viewModel.events.loadingEvent.observe(this) {
            showLoadingDialog()
        }
        viewModel.events.dismissLoadingEvent.observe(this) {
            dismissLoadingDialog()
        }
        viewModel.events.finishEvent.observe(this) {
            finish()
        }

        // setLayoutMode swaps the adapter and layout manager; the explicit refresh afterwards
        // rebinds every item for the new mode.
        viewModel.events.layoutModeEvent.observe(this) {
            setLayoutMode(it)
            docItemAdapter.notifyDataSetChanged()
        }

        viewModel.events.emptyEvent.observe(this) {
            showCameraGuide()
        }
    }


    /**
     * Applies the saved layout before wiring the list listener. Every callback calls
     * notifyDataSetChanged whatever range it receives, so positions and counts are ignored; only
     * insertions also try the list-style tip, which checks its own setting.
     */
    override fun initView() {
        setLayoutMode(AppSettings.getInstance().isGridLayout())
        viewModel.docItems.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableArrayList<DocItemViewModel>>() {
            override fun onChanged(sender: ObservableArrayList<DocItemViewModel>?) {
                Logger2.logDebug("docItemViewModelList onChanged")
                docItemAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeMoved(
                sender: ObservableArrayList<DocItemViewModel>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                Logger2.logDebug("docItemViewModelList onItemRangeMoved")
                docItemAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<DocItemViewModel>?,
                positionStart: Int,
                itemCount: Int
            ) {
                Logger2.logDebug("docItemViewModelList onItemRangeChanged")
                docItemAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<DocItemViewModel>?,
                positionStart: Int,
                itemCount: Int
            ) {
                Logger2.logDebug("docItemViewModelList onItemRangeInserted")
                docItemAdapter.notifyDataSetChanged()
                showListStyleTip()
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<DocItemViewModel>?,
                positionStart: Int,
                itemCount: Int
            ) {
                Logger2.logDebug("docItemViewModelList onItemRangeRemoved")
                docItemAdapter.notifyDataSetChanged()
            }

        })
    }

    /**
     * Removing the decoration first keeps its count at one: grid, then list, then grid again
     * leaves one decoration, not two. swapAdapter with true also drops existing views, so items
     * are rebuilt for the new layout manager.
     */
    fun setLayoutMode(isGridLayout: Boolean) {
        binding.recyclerView.apply {
            removeItemDecoration(gridItemDecoration)
            swapAdapter(docItemAdapter, true)
            if (isGridLayout) {
                layoutManager =
                    GridLayoutManager(this@MainActivity, 3)
                addItemDecoration(gridItemDecoration)
            } else {
                layoutManager =
                    LinearLayoutManager(this@MainActivity, LinearLayoutManager.VERTICAL, false)
            }
        }
    }

    override fun createBinding(): BaseSettingsBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_main)
    }

    override fun getBindingVariable(): Int {
        return BR.mainViewModel
    }

    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(HomeViewModel::class.java)
    }

    /**
     * alwaysShow(true) shows this guide on every empty event, even though the setting below
     * records it as shown after show is called.
     */
    fun showCameraGuide() {
        val builder = NewbieGuide.with(this)
        builder.setLabel("camera")
        builder.alwaysShow(true)
        val highlight = GuidePage.newInstance()
        highlight.addHighLight(
            binding.iconFour,
            HighLight.Shape.CIRCLE,
            RelativeGuide(R.layout.layout_guide_camera, Gravity.TOP)
        )
        highlight.setLayoutRes(R.layout.layout_guide_camera_icon)
        builder.addGuidePage(highlight)
        builder.setOnGuideChangedListener(object : OnGuideChangedListener {
            // OOOO000 reveals the document list through showDocList. OOOO00 moves on to the
            // list-style tip, but only when docItems is not empty.
            override fun OOOO000(controller: Controller?) {
                Logger2.logInfo("onRemoved")
                viewModel.showDocList()
            }

            override fun OOOO00(controller: Controller?) {
                Logger2.logInfo("onRemoved")
                if (viewModel.docItems.isNotEmpty()) {
                    showListStyleTip()
                }
            }
        })
        builder.show()
        AppSettings.getInstance().setCameraGuideShown(true)
    }

    /**
     * Returns at once unless AppSettings allows the list-style guide, so insertions can call this
     * freely.
     */
    fun showListStyleTip() {
        if (AppSettings.getInstance().canShowListStyleGuide().not()) return
        val builder = NewbieGuide.with(this)
        builder.setLabel("listStyle")
        val highlight: GuidePage = GuidePage.newInstance()
        highlight.addHighLight(
            binding.iconSeven,
            HighLight.Shape.RECTANGLE,
            RelativeGuide(R.layout.layout_guide_liststyle, Gravity.BOTTOM)
        )
        highlight.setLayoutRes(R.layout.layout_guide_target)
        builder.addGuidePage(highlight)
        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsHelper.instance.logEvent("home_loaded")
        if (AppSettings.getInstance().isNewUser()) {
            AnalyticsHelper.instance.logEvent("newuser_home_loaded")
        }
        // Registration follows super.onCreate, so messages arrive only once the base setup has
        // run; onDestroy removes this activity from the bus.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus finds this method by its Subscribe annotation, and Keep stops code shrinking from
     * removing it. MAIN mode delivers each message on the main thread, so view model calls happen
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onReceivedEventBus(docItemEventMessage: DocItemEventMessage) {
        // This log reads docItem.imgList.size for every message, before the type is checked.
        Logger2.logInfo("onReceivedEventBus: ${docItemEventMessage.type}   ${docItemEventMessage.docItem.imgList.size}")
        when (docItemEventMessage.type) {
            // Type 2 removes a document emptied elsewhere and type 3 adds or updates one; any
            // other type is ignored.
            2 -> {
                viewModel.removeDocItem(docItemEventMessage.docItem)
            }
            3 -> {
                viewModel.enterEdit(docItemEventMessage.docItem)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode and data reach the view model; requestCode is not passed on, so it
        // cannot tell one request from another.
        viewModel.onActivityResult(resultCode, data)
    }

    /**
     * super is not called, so the activity does not finish by default; the view model decides and
     * can emit finishEvent, which calls finish.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
