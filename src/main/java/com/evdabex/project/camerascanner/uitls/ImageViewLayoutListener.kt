/*
 * Waits until an ImageView has its final size, then decodes the image at imgPath scaled to that
 * width and height on an IO dispatcher. It applies the numbered filter through
 * BindingAdapterManagers.getFilterBitmap and hands the resulting bitmap to Glide on the main
 * thread.
 */
package com.evdabex.project.camerascanner.uitls

import android.view.ViewTreeObserver
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evdabex.project.camerascanner.app.BaseApp
import com.evdabex.project.camerascanner.uitls.allutils.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageViewLayoutListener(
    private val imgView: ImageView,
    private val imgPath: String?,
    private val filterType: Int
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing the listener first means later layout passes do not decode again.
        imgView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (imgPath == null) return
        // The view is laid out now, so its size can be used to scale the decoded image
        CoroutineScope(Dispatchers.Main).launch {
            val bitmap = withContext(Dispatchers.IO) {
                val bitmap = ImageUtils.decodeBitmap(imgPath, imgView.width, imgView.height)
                BindingAdapterManagers.getFilterBitmap(bitmap, filterType)
            }
            bitmap?.let {
                // Glide receives the already-filtered Bitmap object, so no path-based loading or
                // caching applies here.
                Glide.with(BaseApp.instance.applicationContext).load(bitmap).into(imgView)
            }
        }
    }
}
