/*
 * Shows the view model's photos in a four-column grid and closes when the view model signals. In
 * initView the list is wired first, then the view model reads the launching intent and loads
 * images. Every change to the view model's photos list refreshes the whole adapter. The screen
 * ends on a close event, which just finishes, or on a result event, whose intent is returned with
 * code 10001 before finishing.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.PreviewPageBinding
import app.ui.gallery.list.GridSpacingItemDecoration
import app.ui.gallery.list.LocalPhotosAdapter
import app.ads.util.DensityUtil
import app.doc.importer.LocalPhotoItemViewModel
import app.doc.importer.LocalPhotosViewModel
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R

class LocalPhotosActivity : BaseActivity<PreviewPageBinding, LocalPhotosViewModel>() {
    override fun getBindingVariable() = BR.localPhotosViewModel

    /**
     * The factory's create builds a new view model on each call instead of taking one kept by a
     * ViewModelProvider store.
     */
    override fun createViewModel(): LocalPhotosViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(
            LocalPhotosViewModel::class.java
        )
    }

    override fun createBinding(): PreviewPageBinding=DataBindingUtil.setContentView(this,R.layout.activity_local_photos)

    override fun initView() {
        setupRecyclerView()
        // The list callback is registered in setupRecyclerView before these calls, so any change
        // the load makes to photos already reaches the adapter.
        viewModel.handleIntent(intent)
        viewModel.loadLocalImages()
    }

    override fun observeViewModel() {
        viewModel.events.closeEvent.observe(this, object: Observer<Any> {
            override fun onChanged(t: Any?) {
                finish()
            }
        })

        // The intent may arrive as null and is passed to setResult as it is.
        viewModel.events.resultEvent.observe(this, object: Observer<Intent> {
            override fun onChanged(t: Intent?) {
                setResult(10001, t)
                finish()
            }
        })

    }

    fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(this, 4);

        val adapter = LocalPhotosAdapter(viewModel)
        binding.optionsList.adapter = adapter
        binding.optionsList.layoutManager = layoutManager;
        binding.optionsList.addItemDecoration(GridSpacingItemDecoration(4, DensityUtil.dp2px(2f), DensityUtil.dp2px(2f), false));
        viewModel.photos.addOnListChangedCallback(ListChangedCallback(adapter))
    }



    /**
     * Positions and counts are ignored, so every kind of list change, including moves and
     * removals, calls refresh on the whole adapter.
     */
    class ListChangedCallback(private val adapter: LocalPhotosAdapter) : ObservableList.OnListChangedCallback<ObservableArrayList<LocalPhotoItemViewModel>>() {
        override fun onChanged(sender: ObservableArrayList<LocalPhotoItemViewModel>?) {
            adapter.refresh()
        }

        override fun onItemRangeMoved(sender: ObservableArrayList<LocalPhotoItemViewModel>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            adapter.refresh()
        }

        override fun onItemRangeChanged(sender: ObservableArrayList<LocalPhotoItemViewModel>?, positionStart: Int, itemCount: Int) {
            adapter.refresh()
        }

        override fun onItemRangeInserted(sender: ObservableArrayList<LocalPhotoItemViewModel>?, positionStart: Int, itemCount: Int) {
            adapter.refresh()
        }

        override fun onItemRangeRemoved(sender: ObservableArrayList<LocalPhotoItemViewModel>?, positionStart: Int, itemCount: Int) {
            adapter.refresh()
        }
    }

}
