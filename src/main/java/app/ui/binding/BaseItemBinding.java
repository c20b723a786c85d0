/*
 * Holds the child views and the view-model variable for a list-item layout, for subclasses to
 * bind. The constructor passes the binding component, root view and observable-slot count to
 * ViewDataBinding and stores each child view in a final field. mViewModel is a @Bindable
 * PreviewPageViewModel variable that stays null until something assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.doc.importer.PreviewPageViewModel;

public abstract class BaseItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout selectorLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View bottomDivider;
    // variables
    @Bindable
    public PreviewPageViewModel mViewModel;

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout selectorLayout
        , View divider
        , ImageView checkIcon
        , ImageView deleteIcon
        , ImageView shareIcon
        , LinearLayout actionLayout
        , LinearLayout moreLayout
        , TextView titleText
        , View bottomDivider
    ) {
        // The superclass must be constructed first; localFieldCount sets how many observable
        // slots, from 0 up to the count minus one, the binding can register.
        super(bindingComponent, root, localFieldCount);
        this.selectorLayout = selectorLayout;
        this.divider = divider;
        this.checkIcon = checkIcon;
        this.deleteIcon = deleteIcon;
        this.shareIcon = shareIcon;
        this.actionLayout = actionLayout;
        this.moreLayout = moreLayout;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
    }

}
