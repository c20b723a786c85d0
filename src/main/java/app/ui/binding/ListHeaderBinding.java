/*
 * Abstract binding with no view references of its own; it keeps only a @Bindable
 * PhotoItemViewModel and passes the root and observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.doc.importer.PhotoItemViewModel;

public abstract class ListHeaderBinding extends ViewDataBinding {


    @Bindable
    public PhotoItemViewModel viewModel;

    public ListHeaderBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
