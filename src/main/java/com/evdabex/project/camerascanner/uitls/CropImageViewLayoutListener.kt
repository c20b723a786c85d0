/*
 * Waits until a CropImageView has been laid out, then decodes the image at imgPath on an IO
 * dispatcher. It filters the image through BindingAdapterManagers.getFilterBitmap and sets the
 * result on the crop view on the main thread.
 */
package com.evdabex.project.camerascanner.uitls

import android.view.ViewTreeObserver
import com.theartofdev.edmodo.cropper.CropImageView
import com.evdabex.project.camerascanner.uitls.allutils.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropImageViewLayoutListener(
    private val imgView: CropImageView,
    private val imgPath: String?,
    private val filterType: Int
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Global layout fires on every layout pass, so the listener removes itself first to run
        // only once.
        imgView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (imgPath == null) return
        CoroutineScope(Dispatchers.Main).launch {
            val bitmap = withContext(Dispatchers.IO) {
                val bitmap = ImageUtils.getBitmap(imgPath)
                BindingAdapterManagers.getFilterBitmap(bitmap, filterType)
            }
            // If decoding or filtering yields null, the crop view keeps its current image.
            bitmap?.let {
                imgView.setImageBitmap(bitmap)
            }
        }
    }
}
