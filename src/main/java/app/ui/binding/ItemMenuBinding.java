/*
 * Declares the typed view handles and the bindable SettingsViewModel variable for a menu layout
 * with three image views and four text views. A subclass looks the views up and carries out the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.doc.importer.SettingsViewModel;

public abstract class ItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView checkformat;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView textAllPlaces;

  @NonNull
  public final TextView textFiles;

  @NonNull
  public final TextView textFolders;

  @NonNull
  public final TextView title;

  /**
   * Subclasses and callers read the current model from this field. The subclass setter writes it
   * and also marks the binding dirty.
   */
  @Bindable
  public SettingsViewModel mViewModel;

  public ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView button, ImageView checkformat, ImageView closeButton, LinearLayout listContent,
      TextView textAllPlaces, TextView textFiles, TextView textFolders, TextView title) {
    // The superclass runs first; it records the root view and the number of observable slots the
    // subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkformat = checkformat;
    this.closeButton = closeButton;
    this.textAllPlaces = textAllPlaces;
    this.textFiles = textFiles;
    this.textFolders = textFolders;
    this.title = title;
  }
}
