/*
 * Data-binding adapters that load images into ImageViews with Glide, set text colours and
 * backgrounds, place ad views into container layouts, and apply numbered filters to bitmaps. The
 * two filter adapters do not decode the image themselves. Each registers a layout listener,
 * ImageViewLayoutListener or CropImageViewLayoutListener, which waits until the view is laid out,
 * decodes and filters on an IO dispatcher through getFilterBitmap, and then sets the result on the
 * main thread. Every adapter is a companion function marked @JvmStatic, so generated binding code
 * calls it as a static method.
 */
package com.evdabex.project.camerascanner.uitls

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.databinding.BindingAdapter
import app.ads.AppNativeAdManager
import app.ads.util.AppContextHolder
import app.ads.core.base.loader.utils.ColorHelper
import app.ads.Logger2
import com.google.android.gms.ads.nativead.NativeAd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.ads.AdView
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import app.photo.edit.image.filter.effects.PhotoFilters

@Keep
class BindingAdapterManagers {

    companion object {

        @JvmStatic
        @BindingAdapter(value = ["app:src"])
        fun setSrc(imgView: ImageView, resId: Int) {
            // The request uses the application context from AppContextHolder rather than the
            // view's context, so Glide ties it to the application lifecycle and not to the hosting
            // screen.
            Glide.with(AppContextHolder.getContext()).load(resId).into(imgView)
        }

        @JvmStatic
        @BindingAdapter(value = ["app:src"])
        fun setSrc(imgView: ImageView, file: File?) {
            // A null file leaves the view showing whatever image it already had.
            if (file != null) {
                // Skipping both the memory and disk caches makes every bind read the file again,
                // so new content written to the same path is shown instead of a cached copy.
                Glide.with(AppContextHolder.getContext()).load(file).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgView)
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["app:src"])
        fun setSrc(imgView: ImageView, imgPath: String?) {
            if (imgPath != null) {
                Glide.with(AppContextHolder.getContext()).load(imgPath).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgView)
            }
        }

        /**
         * PhotoView is a subclass of ImageView, so data binding picks this more specific overload
         * for PhotoView targets.
         */
        @JvmStatic
        @BindingAdapter(value = ["app:src"])
        fun setSrc(imgView: PhotoView, imgPath: String?) {
            if (imgPath != null) {
                Glide.with(AppContextHolder.getContext()).load(imgPath).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgView)
            }
        }

        /**
         * colorRes is a color resource resolved through ColorHelper.
         */
        @JvmStatic
        @BindingAdapter(value = ["app:textColor"])
        fun setTextColor(textView: TextView, colorRes: Int) {
            textView.setTextColor(ColorHelper.getColor(colorRes))
        }

        @JvmStatic
        @BindingAdapter(value = ["app:bg"])
        fun setBg(textView: TextView, bgRes: Int) {
            textView.setBackgroundResource(bgRes)
        }


        @JvmStatic
        @BindingAdapter(value = ["filterType", "imgPath"], requireAll = true)
        fun setFilterBmp(imgView: ImageView, filterType: Int, imgPath: String?) {
            // Decoding is deferred until layout. Binding the same view again adds another
            // listener, and each one removes itself after its first callback.
            imgView.viewTreeObserver.addOnGlobalLayoutListener(
                ImageViewLayoutListener(
                    imgView,
                    imgPath,
                    filterType
                )
            )
        }


        @JvmStatic
        @BindingAdapter(value = ["filterType", "imgPath"], requireAll = true)
        fun showCropPhoto(cropImageView: CropImageView, filterType: Int, imgPath: String?) {
            cropImageView.viewTreeObserver.addOnGlobalLayoutListener(
                CropImageViewLayoutListener(
                    cropImageView,
                    imgPath,
                    filterType
                )
            )
        }

        @JvmStatic
        @BindingAdapter(value = ["bannerAdView"], requireAll = true)
        fun showGPBannerAd(adLayout: LinearLayout, view: AdView?) {
            Logger2.logDebug("showGPBannerAd $view", "AdLoader")
            if (view != null) {
                try {
                    // A view can have only one parent, so the AdView is detached from any previous
                    // container first; otherwise addView would throw.
                    if (view.parent != null) {
                        (view.parent as ViewGroup).removeView(view)
                    }
                    adLayout.removeAllViews()
                    adLayout.visibility = View.VISIBLE
                    adLayout.addView(view)
                    // Returning here skips the hide below, which runs only for a null view or a
                    // failed insert.
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            adLayout.visibility = View.GONE
        }

        @JvmStatic
        @BindingAdapter(value = ["nativeAd", "onlyBtnClick", "nativeAdViewRes"], requireAll = true)
        fun showGPNativeBannerAd(
            adLayout: LinearLayout,
            nativeAd: NativeAd?,
            onlyBtnClick: Boolean,
            nativeAdViewRes: Int
        ) {
            Logger2.logDebug("showGPNativeBannerAd $nativeAd", "AdLoader")
            // Unlike the banner adapter, a null nativeAd leaves the layout's visibility and
            // children unchanged.
            if (nativeAd != null) {
                adLayout.visibility = View.VISIBLE
                adLayout.removeAllViews()
                AppNativeAdManager.instance.showNativeAd(
                    adLayout,
                    nativeAd,
                    nativeAdViewRes,
                    onlyBtnClick
                )
            }
        }


        /**
         * Returns null for a null bitmap. Types 2 to 7 each select a filter, and any other value
         * returns the input unchanged. For example, type 3 brightens by 1.4f, while 0 or 8 returns
         * the same bitmap.
         */
        @JvmStatic
        suspend fun getFilterBitmap(bitmap: Bitmap?, filterType: Int): Bitmap? {
            var bitmap = bitmap
            if (bitmap == null) return null
            when (filterType) {
                // Type 2 chains two filters: sharpening first, then brightening by 1.7f on the
                // sharpened result.
                2 -> {
                    bitmap = PhotoFilters.sharpen(bitmap)
                    bitmap = PhotoFilters.adjustBrightness(bitmap, 1.7f)
                }

                3 -> bitmap = PhotoFilters.adjustBrightness(bitmap, 1.4f)
                4 -> bitmap = PhotoFilters.applyTintFilter(bitmap)
                5 -> bitmap = PhotoFilters.pencilSketch(bitmap)
                6 -> bitmap = PhotoFilters.sepia(bitmap)
                7 -> bitmap = PhotoFilters.toGrayscale(bitmap)
            }
            return bitmap
        }


    }
}
