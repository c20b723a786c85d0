package com.evdabex.project.camerascanner.activity

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.DialogHelper
import app.doc.importer.DocumentPreviewViewModel
import app.doc.importer.PhotoItemViewModel
import app.ui.binding.PagerListBinding
import app.ui.gallery.list.PhotosAdapter
import app.ui.gallery.list.PhotosAdapter2
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R

/**
 * Page viewer of a document (opened from the pages screen with extra_doc_item and
 * extra_selected_photo): the pages in a pager, a thumbnail strip kept in step with it, delete the
 * current page; done, back or an emptied document go back to the pages screen.
 */
class PhotosActivity : BaseActivity<PagerListBinding, DocumentPreviewViewModel>() {

    private val pagerAdapter by lazy { PhotosAdapter(viewModel) }
    private val thumbAdapter by lazy { PhotosAdapter2(viewModel) }

    private val deleteDialog by lazy {
        DialogHelper.showDeleteDialog(
            this,
            getString(R.string.delete_page_message),
            object : DialogHelper.OnDeleteListener {
                override fun onDelete() {
                    viewModel.deleteCurrentPhoto()
                }
            })
    }

    override fun getBindingVariable(): Int = BR.photosViewModel

    override fun createBinding(): PagerListBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_photos)

    override fun createViewModel(): DocumentPreviewViewModel =
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(DocumentPreviewViewModel::class.java)

    override fun initView() {
        // The pages are loaded before the lists get their adapters, so the pager starts with them.
        viewModel.loadFromIntent(intent)
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(viewModel.pageChangeCallback)
        binding.recyclerView.adapter = thumbAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Both lists show photoItems: any change of it redraws them.
        viewModel.photoItems.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableArrayList<PhotoItemViewModel>>() {
            override fun onChanged(sender: ObservableArrayList<PhotoItemViewModel>?) = refresh()
            override fun onItemRangeChanged(sender: ObservableArrayList<PhotoItemViewModel>?, positionStart: Int, itemCount: Int) = refresh()
            override fun onItemRangeInserted(sender: ObservableArrayList<PhotoItemViewModel>?, positionStart: Int, itemCount: Int) = refresh()
            override fun onItemRangeMoved(sender: ObservableArrayList<PhotoItemViewModel>?, fromPosition: Int, toPosition: Int, itemCount: Int) = refresh()
            override fun onItemRangeRemoved(sender: ObservableArrayList<PhotoItemViewModel>?, positionStart: Int, itemCount: Int) = refresh()
        })
    }

    private fun refresh() {
        pagerAdapter.notifyDataSetChanged()
        thumbAdapter.notifyDataSetChanged()
    }

    override fun observeViewModel() {
        viewModel.uiEvents.docItemEvent.observe(this, Observer { docItem ->
            if (docItem != null) {
                val intent = Intent(this, FileActivity::class.java)
                intent.putExtra("extra_doc_item", docItem)
                startActivity(intent)
            }
            finish()
        })
        viewModel.uiEvents.deleteEvent.observe(this, Observer {
            deleteDialog.show()
        })
        // A tapped thumbnail moves the pager; the pager's callback then sets the selection.
        viewModel.uiEvents.selectEvent.observe(this, Observer { index ->
            binding.pager.setCurrentItem(index, false)
        })
        viewModel.uiEvents.scrollEvent.observe(this, Observer { index ->
            binding.recyclerView.scrollToPosition(index)
        })
    }

    override fun onBackPressed() {
        viewModel.emitDocItem()
    }
}
