/*
 * Declares the typed view handles and the bindable TranslatorViewModel for a search screen layout
 * with a text field, two image buttons, a list and three plain views. A subclass maps the views
 * and carries out the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.doc.importer.TranslatorViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View shadowView;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View touchMask;

  @NonNull
  public final View maskView;

  /**
   * The subclass setter writes this field and marks the binding dirty. The search text watcher
   * reads it on every edit.
   */
  @Bindable
  public TranslatorViewModel mViewModel;

  public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shadowView, EditText search, ImageView clearButton, RecyclerView list,
      ImageView backButton, View touchMask, View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowView = shadowView;
    this.search = search;
    this.clearButton = clearButton;
    this.list = list;
    this.backButton = backButton;
    this.touchMask = touchMask;
    this.maskView = maskView;
  }
}
