/*
 * Shows one row per filter item from the view model, with its name, a selection marker and a
 * preview of the page with that filter applied. Previews are decoded and filtered off the main
 * thread at the photo view's size, which is measured once from the first laid-out holder and then
 * shared by every later bind. Each photo view is tagged with a filter-and-page key, and a finished
 * load is shown only while the tag still matches. Clicks go to the view model, which owns the
 * selection state.
 */
package app.ui.gallery.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.doc.importer.AdjustViewModel
import app.doc.importer.FilterItemViewModel
import com.bumptech.glide.Glide
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.app.BaseApp
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers
import com.evdabex.project.camerascanner.uitls.allutils.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdjustFilterAdapter(
    private val adjustViewModel: AdjustViewModel
) : RecyclerView.Adapter<AdjustFilterAdapter.ViewHolder>() {
    /**
     * Photo view size in pixels, shared by all rows; a width of 0 tells onBindViewHolder the size
     * is not yet known.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Decodes the page at the stored size and applies the filter on the IO dispatcher, then hands
     * the result to Glide on Main. For example, if a holder tagged "2:/a.jpg" is rebound to
     * "3:/a.jpg" before decoding ends, the tag no longer matches and the stale bitmap is dropped.
     * A null result shows nothing.
     */
    private fun loadImageInBackground(
        imageView: ImageView,
        imgPath: String,
        type: Int
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val loadBitmap = withContext(Dispatchers.IO) {
                val bitmap = ImageUtils.decodeBitmap(imgPath, imageWidth, imageHeight)
                BindingAdapterManagers.getFilterBitmap(bitmap, type)
            }

            loadBitmap?.takeIf { imageView.tag == imageKey(type, imgPath) }?.let {
                Glide.with(BaseApp.instance.applicationContext)
                    .load(it)
                    .into(imageView)
            }
        }
    }

    /** What a holder's photo view is tagged with: the filter and the page it shows. */
    private fun imageKey(type: Int, imgPath: String) = "$type:$imgPath"

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = adjustViewModel.filterItems[position]
        holder.textName.text = item.filterItemModel.name
        // selected is read only here, so the marker changes only when the row is rebound.
        holder.imageSelected.visibility = if (item.selected.get()) View.VISIBLE else View.GONE

        val imgPath = item.filterItemModel.imgPath
        val type = item.filterItemModel.type

        // Clear the image only when a recycled holder gets another page or filter, so it never shows
        // the previous item's photo. Rebinding the same item keeps the current image visible.
        val imageKey = imageKey(type, imgPath)
        if (holder.imagePhoto.tag != imageKey) {
            holder.imagePhoto.setImageBitmap(null)
        }
        holder.imagePhoto.tag = imageKey

        // Until the first layout the size is unknown, so loading is deferred. Every holder bound
        // in that time adds its own listener, and each one overwrites the shared size with its own
        // view's size.
        if (imageWidth != 0) {
            loadImageInBackground(holder.imagePhoto, imgPath, type)
        } else {
            holder.imagePhoto.viewTreeObserver.addOnGlobalLayoutListener(
                ImageSizeLayoutListener(holder, imgPath, type, this, position)
            )
        }

        holder.itemView.setOnClickListener(ItemClickListener(item, this, position))
    }

    /**
     * Waits for the first layout of the photo view, stores its size on the adapter
     * and then loads the bitmap at that size.
     */
    private class ImageSizeLayoutListener(
        private val holder: ViewHolder,
        private val imgPath: String,
        private val type: Int,
        private val adapter: AdjustFilterAdapter,
        private val position: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes it run once, so later layout passes do not trigger
            // reloads.
            holder.imagePhoto.viewTreeObserver.removeOnGlobalLayoutListener(this)
            adapter.imageWidth = holder.imagePhoto.width
            adapter.imageHeight = holder.imagePhoto.height
            adapter.loadImageInBackground(holder.imagePhoto, imgPath, type)
        }
    }

    /**
     * Forwards a click on a filter item to the view model.
     */
    private class ItemClickListener(
        private val item: FilterItemViewModel,
        private val adapter: AdjustFilterAdapter,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            adapter.adjustViewModel.onFilterItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adjust_filter_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return adjustViewModel.filterItems.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout must contain all three ids; otherwise the !! throws NullPointerException when
         * the holder is created.
         */
        val imagePhoto: ImageView = view.findViewById(R.id.imagePhoto)!!
        val textName: TextView = view.findViewById(R.id.textName)!!
        val imageSelected: ImageView = view.findViewById(R.id.imageSelected)!!
    }
}
