/*
 * Abstract parent for a two-image item binding that holds both views and a bindable photo item;
 * SearchItemBindingImpl sets item and pushes its state into these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.doc.importer.PhotoItemViewModel;

public abstract class ItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @Bindable
    public PhotoItemViewModel item;

    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imageFirst, android.widget.ImageView imageSecond) {
        super(bindingComponent, root, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

}
