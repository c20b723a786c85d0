/*
 * Abstract binding with no view references of its own; it keeps only a @Bindable
 * LocalPhotoItemViewModel and passes the root and observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.doc.importer.LocalPhotoItemViewModel;

public abstract class StatusBinding extends ViewDataBinding {


    @Bindable
    public LocalPhotoItemViewModel viewModel;

    public StatusBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
