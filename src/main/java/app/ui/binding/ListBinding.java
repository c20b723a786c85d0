/*
 * Holds typed references to the views of a list layout and the FilesPageViewModel it is bound to,
 * as an abstract ViewDataBinding. A concrete subclass passes the root view, its observed-field
 * count and each child view to the constructor. The constructor stores them in public final fields
 * for direct access.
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

import app.doc.importer.FilesPageViewModel;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @Bindable
    public FilesPageViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields with it.
     */
    public ListBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , View divider
            , ImageView iconOne
            , ImageView iconTwo
            , ImageView iconThree
            , ImageView iconFour
            , ImageView iconFive
            , RecyclerView recyclerView
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
