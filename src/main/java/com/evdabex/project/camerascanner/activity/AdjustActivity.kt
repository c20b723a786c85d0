/*
 * Lets the user crop an image in cropImageView and pick a filter from a horizontal list, then
 * leaves for another screen. initView sets up the list, passes the launching intent to
 * AdjustViewModel, then installs the crop listener. The view model's events drive the flow: next
 * starts an async crop whose bitmap goes back through saveFilteredImage, and the finish or
 * OCR-save events open the next screen with the view model's docItem.
 */
package com.evdabex.project.camerascanner.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.DocConverter
import app.ads.Logger2
import app.analytics.AnalyticsHelper
import app.doc.importer.AdjustViewModel
import app.doc.importer.FilterItemViewModel
import app.ui.binding.PhotoCropBinding
import app.ui.gallery.list.AdjustFilterAdapter
import com.evdabex.project.camerascanner.BR
import com.evdabex.project.camerascanner.R

class AdjustActivity : BaseActivity<PhotoCropBinding, AdjustViewModel>() {

    /**
     * Lazy, so the adapter is first built in setupRecyclerView and takes whatever viewModel holds
     * at that moment.
     */
    val adapter: AdjustFilterAdapter by lazy { AdjustFilterAdapter(this.viewModel) }

    override fun getBindingVariable(): Int = BR.adjustViewModel

    /**
     * The list callback is registered before handleIntent runs, so any change handleIntent makes
     * to filterItems reaches the adapter.
     */
    override fun initView() {
        setupRecyclerView()
        viewModel.handleIntent(intent)
        setupCropCompleteListener()
    }

    override fun observeViewModel() {
        // finish() takes this screen off the back stack, so Back from FileActivity does not return
        // here.
        viewModel.events.finishEvent.observe(this, Observer {
            val intent = Intent(this, FileActivity::class.java)
            intent.putExtra("extra_doc_item", viewModel.docItem)
            startActivity(intent)
            finish()
        })

        // docItem is converted with DocConverter before it is put into the intent.
        viewModel.events.ocrSaveEvent.observe(this, Observer {
            val intent = Intent(this, OcrDetailsActivity::class.java)
            intent.putExtra("extra_ocr_item", DocConverter.toOcrItem(viewModel.docItem))
            startActivity(intent)
            finish()
        })

        // The loading dialog shown here stays up until saveEvent fires.
        viewModel.events.backEvent.observe(this, Observer {
            showLoadingDialog()
        })

        viewModel.events.saveEvent.observe(this, Observer {
            dismissLoadingDialog()
        })

        // The crop runs asynchronously; its result arrives in the listener set in
        // setupCropCompleteListener.
        viewModel.events.nextEvent.observe(this, Observer {
            binding.cropImageView.getCroppedImageAsync()
        })

        viewModel.events.resetEvent.observe(this, Observer {
            adapter.notifyDataSetChanged()
        })
    }

    fun setupCropCompleteListener() {
        // The view argument is ignored; only the cropped bitmap goes to the view model.
        binding.cropImageView.setOnCropImageCompleteListener { view, result ->
            viewModel.saveFilteredImage(result.bitmap)
        }
    }

    fun setupRecyclerView() {
        val recyclerView = binding.rvFiltersView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Every callback, whatever range it reports, logs and then rebinds the whole list.
        viewModel.filterItems.addOnListChangedCallback(object :
            androidx.databinding.ObservableList.OnListChangedCallback<androidx.databinding.ObservableArrayList<FilterItemViewModel>>() {

            override fun onChanged(sender: androidx.databinding.ObservableArrayList<FilterItemViewModel>?) {
                Logger2.logDebug("onChanged")
                adapter.notifyDataSetChanged()

            }

            override fun onItemRangeMoved(
                sender: androidx.databinding.ObservableArrayList<FilterItemViewModel>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                Logger2.logDebug("onItemRangeMoved")
                adapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(
                sender: androidx.databinding.ObservableArrayList<FilterItemViewModel>?,
                positionStart: Int,
                itemCount: Int
            ) {
                Logger2.logDebug("onItemRangeChanged")
                adapter.notifyDataSetChanged()
            }

            override fun onItemRangeInserted(
                sender: androidx.databinding.ObservableArrayList<FilterItemViewModel>?,
                positionStart: Int,
                itemCount: Int
            ) {
                Logger2.logDebug("onItemRangeInserted")
                adapter.notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(
                sender: androidx.databinding.ObservableArrayList<FilterItemViewModel>?,
                positionStart: Int,
                itemCount: Int
            ) {
                Logger2.logDebug("onItemRangeRemoved")
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * create is called on the shared application factory, which builds an AdjustViewModel with the
     * application.
     */
    override fun createViewModel(): AdjustViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(
        application
    ).create(AdjustViewModel::class.java)

    override fun createBinding(): PhotoCropBinding = DataBindingUtil.setContentView(
        this, R.layout.activity_adjust
    )

    /**
     * Back does not close the screen directly; it goes to onSaveClick, and leaving then depends on
     * the events that call sends.
     */
    override fun onBackPressed() {
        viewModel.onSaveClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate on every creation, including when the activity is recreated.
        AnalyticsHelper.instance.logEvent("adjust_get")
    }
}
