/*
 * Shows one document's pages in a three-column grid and turns the view model's events into
 * dialogs, screen changes and permission requests. initView attaches the grid, whose adapter
 * shares this view model, and then loads the document from the launching intent. observeViewModel
 * subscribes to each liveEvents stream. Dragging a page moves it in both the adapter and the view
 * model and saves once the drag ends. Dropping a page on the bottom zone stores its index and
 * opens a delete confirmation. Back presses and activity results are passed to the view model.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide
import app.ui.gallery.list.DragCallback
import app.ui.gallery.list.FilePhotoAdapter
import app.ui.gallery.list.GridSpacingItemDecoration
import app.analytics.AnalyticsHelper
import app.ui.binding.ListBinding
import app.ads.DialogHelper
import app.ads.Logger2
import app.ads.util.DensityUtil
import app.doc.importer.FilesPageViewModel
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R

class FileActivity : BaseActivity<ListBinding, FilesPageViewModel>() {

    /**
     * Built on the first rename event and reused after that, so the listener and the prefilled
     * name come from that first event only.
     */
    private var dialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Created the first time it is shown and reused after that; confirming calls shareDocument.
     */
    private val moreDialog by lazy {
        DialogHelper.showShareDialog(this, object : DialogHelper.OnShareListener {
            override fun onShare() {
                viewModel.shareDocument()
            }
        })
    }

    /**
     * Created once on first use; confirming deletes the page whose index onItemDropped stored in
     * selectedIndex.
     */
    private val deleteDialog by lazy {
        DialogHelper.showDeleteDialog(
            this,
            getString(R.string.delete_message),
            object : DialogHelper.OnDeleteListener {
                override fun onDelete() {
                    viewModel.deletePhoto()
                }
            })
    }

    /**
     * The same instance goes to the RecyclerView and to the drag helper, so notifyItemMoved from
     * the drag callback updates the list on screen.
     */
    private val adapter by lazy {
        FilePhotoAdapter(viewModel)
    }

    override fun initView() {
        setupRecyclerView()
        viewModel.loadDocFromIntent(intent)
    }

    override fun observeViewModel() {
        viewModel.liveEvents.cancelEvent.observe(this, Observer {
            // Finishing is passed to finishWithAction as a callback instead of calling finish
            // directly.
            viewModel.finishWithAction { finish() }
        })
        viewModel.liveEvents.renameEvent.observe(this, Observer { name ->
            if (dialog == null) {
                dialog = DialogHelper.showRenameDialog(
                    this@FileActivity,
                    object : DialogHelper.OnRenameListener {
                        override fun onRename(name: String) {
                            viewModel.renameDocument(name)
                        }
                    },
                    name ?: ""
                )
            }
            // Shown on every rename event, including when the dialog already exists.
            dialog?.show()
        })

        viewModel.liveEvents.docPhotoEvent.observe(this, Observer { pair ->
            val intent = Intent(this, PhotosActivity::class.java)
            // The event value is dereferenced with !!, so it must not be null; the pages screen
            // gets both the document and the chosen photo.
            intent.putExtra("extra_doc_item", pair!!.docItem)
            intent.putExtra("extra_selected_photo", pair.photo)
            startActivity(intent)
            finish()
        })

        viewModel.liveEvents.importEvent.observe(this, Observer {
            // The local photo picker opens only after storage permission is granted.
            requestStoragePermissions {
                openLocalPhotos()
            }
        })

        viewModel.liveEvents.cameraEvent.observe(this, Observer { docItem ->
            requestCameraPermission {
                val intent = Intent(this, CameraActivity::class.java)
                intent.putExtra("extra_doc_item", docItem)
                startActivity(intent)
                // The camera opens the pages screen again after its shots.
                viewModel.finishWithAction { finish() }
            }
        })
        // This screen finishes after starting AdjustActivity, so leaving the editor does not
        // return here.
        viewModel.liveEvents.docItemEvent.observe(this, Observer { docItem ->
            val intent = Intent(this, AdjustActivity::class.java)
            intent.putExtra("extra_doc_item", docItem)
            startActivity(intent)
            finish()
        })

        viewModel.liveEvents.shareIntentEvent.observe(this, Observer {
            // The event must carry a non-null Intent.
            startActivity(it!!)
        })

        viewModel.liveEvents.viewIntentEvent.observe(this, Observer {
            moreDialog.show()
        })

        viewModel.liveEvents.deleteEvent.observe(this, Observer {
            // Paired with saveEvent below, which dismisses this loading dialog.
            showLoadingDialog()
        })

        viewModel.liveEvents.saveEvent.observe(this, Observer {
            dismissLoadingDialog()
        })

        viewModel.liveEvents.finishEvent.observe(this, Observer {
            resetSelection()
        })


    }

    /**
     * Rebinds every cell so selection state held by the view model is redrawn after finishEvent.
     */
    fun resetSelection() {
        adapter.notifyDataSetChanged()
    }


    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = this@FileActivity.adapter
            // The span count of 3 must match the first argument of the spacing decoration below.
            layoutManager = GridLayoutManager(this@FileActivity, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    DensityUtil.dp2px(12f),
                    DensityUtil.dp2px(12f),
                    false
                )
            )
            createItemTouchHelper(this@FileActivity.adapter).attachToRecyclerView(this)
        }
    }

    private fun createItemTouchHelper(adapter: FilePhotoAdapter): ItemTouchHelper {
        return ItemTouchHelper(
            DragCallback(object : DragCallback.DragListener {
                override fun onDragStarted() {
                    Logger2.d("onDragStart --------")
                    // Stays true from drag start until onDragFinished clears it after saving.
                    viewModel.loadingFlag.set(true)
                }

                override fun onFirstMove() {
                    Logger2.d("onMoveStart")
                    // -1 clears the selection as soon as the drag actually moves a page.
                    viewModel.selectedIndex.set(-1)
                    viewModel.trackDragMode()
                }

                override fun onItemMoved(from: Int, to: Int) {
                    Logger2.d("onMove:  $from  $to")
                    // The adapter and the view model must apply the same move; for example, from 0
                    // to 2 makes the first page the third.
                    adapter.notifyItemMoved(from, to)
                    viewModel.moveItem(from, to)
                }

                override fun onDragFinished() {
                    Logger2.d("onMoveEnd")
                    // Saved once per drag, at the end, not on each intermediate move.
                    viewModel.saveDocument()
                    viewModel.loadingFlag.set(false)
                }

                override fun onItemDropped(position: Int) {
                    Logger2.d("deleteItem -------- $position")
                    // The index is stored so that deleteDialog's onDelete removes this page.
                    viewModel.selectedIndex.set(position)
                    deleteDialog.show()
                }

                override fun setBottomZoneActive(active: Boolean) {
                    // Writes only on a change, so repeated callbacks with the same state neither
                    // log nor update the flag.
                    if (viewModel.enabledFlag.get() != active) {
                        Logger2.d("onDeleteState: $active")
                        viewModel.enabledFlag.set(active)
                    }
                }
            })
        )
    }

    override fun createBinding(): ListBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_file)
    }

    override fun createViewModel(): FilesPageViewModel {
        // Calling the factory's create directly builds a new instance rather than fetching one
        // from the activity's ViewModelStore.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(FilesPageViewModel::class.java)
    }

    override fun getBindingVariable(): Int = BR.fileViewModel

    /**
     * Highlights binding.iconFive with the guide_share layout placed above it, under the guide
     * label "share".
     */
    private fun setupShare() {
        val builder = NewbieGuide.with(this)
        builder.setLabel("share")
        val page = GuidePage.newInstance()
        page.addHighLight(
            binding.iconFive,
            HighLight.Shape.RECTANGLE,
            RelativeGuide(R.layout.guide_share, Gravity.TOP)
        )
        page.setLayoutRes(R.layout.view_guide_simple)
        builder.addGuidePage(page)
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is forwarded so the view model can tell results apart.
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }


    override fun onBackPressed() {
        // super is not called, so the screen closes only if the view model responds, for example
        // through cancelEvent.
        viewModel.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged on every creation, including recreation.
        AnalyticsHelper.instance.logEvent("filespage_get")
        // Runs after super.onCreate; the guide points at binding.iconFive.
        setupShare()
    }


}
