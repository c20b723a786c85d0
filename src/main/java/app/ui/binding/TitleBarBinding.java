/*
 * Holds the title text view and the bindable FileItemViewModel that BannerItemBinding assigns in
 * setViewModel and reads in executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class TitleBarBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    public app.doc.importer.FileItemViewModel mViewModel;

    /**
     * localFieldCount sizes the parent's observer slots; the title view arrives already found by
     * mapBindings.
     */
    public TitleBarBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
