/*
 * Holds direct references to the photo crop screen's views (an ad container, a crop view, a
 * right-side icon, a filter list and a page position label) plus the bindable AdjustViewModel. The
 * constructor stores each view once, and a subclass refreshes the views from mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;

import app.doc.importer.AdjustViewModel;

public abstract class PhotoCropBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Written by setViewModel in the implementation, which then requests a rebind; it may be null.
   */
  @Bindable
  public AdjustViewModel mViewModel;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView rvFiltersView;

  @NonNull
  public final TextView textPositionDocImg;

  public PhotoCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, CropImageView cropImageView, ImageView rightIcon,
      RecyclerView rvFiltersView, TextView textPositionDocImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cropImageView = cropImageView;
    this.rightIcon = rightIcon;
    this.rvFiltersView = rvFiltersView;
    this.textPositionDocImg = textPositionDocImg;
  }
}
