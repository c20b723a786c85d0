/*
 * Holds typed references to the views of one data-bound layout, together with the HomeViewModel
 * that layout is bound to, as an abstract ViewDataBinding. A concrete subclass builds it by
 * passing the root view, its count of observed fields and each child view into the constructor.
 * The constructor stores them in public final fields that other code reads directly. Setting
 * viewModel and driving rebinds is left to that subclass.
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

import app.doc.importer.HomeViewModel;

public abstract class BaseSettingsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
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
    public final ImageView iconSeven;
    @NonNull
    public final ImageView iconEight;
    @NonNull
    public final ImageView iconNine;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final View footerView;
    @Bindable
    public HomeViewModel viewModel;

    /**
     * Receives the child views in the order the subclass maps them; localFieldCount goes to
     * ViewDataBinding, which sizes its table of observed fields with it.
     */
    public BaseSettingsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , View topDivider
            , View bottomDivider
            , ImageView iconOne
            , ImageView iconTwo
            , ImageView iconThree
            , ImageView iconFour
            , ImageView iconFive
            , ImageView iconSix
            , ImageView iconSeven
            , ImageView iconEight
            , ImageView iconNine
            , RecyclerView recyclerView
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            , ImageView arrowImage
            , View footerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.arrowImage = arrowImage;
        this.footerView = footerView;
    }

}
