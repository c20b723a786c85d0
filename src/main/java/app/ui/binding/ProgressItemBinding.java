/*
 * Typed binding base for a progress item layout. The constructor passes only the binding
 * component, root view and observable slot count to ViewDataBinding, and keeps none of the three
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding {
  public ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, ProgressBar pbLoading, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
