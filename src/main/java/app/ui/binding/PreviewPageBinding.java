/*
 * Holds direct references to a page preview layout's two image views and its options list, plus
 * the bindable LocalPhotosViewModel. The constructor stores the views once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.doc.importer.LocalPhotosViewModel;

public abstract class PreviewPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPage;

  @NonNull
  public final ImageView ivSecondary;

  /**
   * Declared bindable, but no code in this class assigns or reads it.
   */
  @Bindable
  public LocalPhotosViewModel mPreviewModel;

  @NonNull
  public final RecyclerView optionsList;

  public PreviewPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPage, ImageView ivSecondary, RecyclerView optionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPage = ivPage;
    this.ivSecondary = ivSecondary;
    this.optionsList = optionsList;
  }
}
