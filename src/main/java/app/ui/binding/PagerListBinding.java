/*
 * Abstract binding base holding six view references and a bindable DocumentPreviewViewModel. A
 * subclass looks up the views and passes them, with its observed-slot count, through the
 * constructor, which stores them as given.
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
import androidx.viewpager2.widget.ViewPager2;

import app.doc.importer.DocumentPreviewViewModel;

public abstract class PagerListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @Bindable
    public DocumentPreviewViewModel viewModel;

    public PagerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout, ImageView logoImage, ImageView closeImage, ViewPager2 pager
        , RecyclerView recyclerView, TextView emptyText) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed slots from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.closeImage = closeImage;
        this.pager = pager;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
