/*
 * Abstract parent for a search bar binding that holds the search field, header and container
 * layouts, clear, back and search icons and a divider as final view references. It also has a
 * bindable OCR detail model for a subclass to bind. The constructor passes the observable count to
 * ViewDataBinding and stores the views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.doc.importer.OcrDetailViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final ImageView imageClear;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageSearch;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final View viewDivider;

    /**
     * Public and bindable; nothing in this class reads it.
     */
    @Bindable
    public OcrDetailViewModel viewModel;

    public SearchBarBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout layoutHeader, android.widget.EditText editSearch
            , android.widget.ImageView imageClear, android.widget.ImageView imageBack
            , android.widget.ImageView imageSearch, android.widget.LinearLayout layoutContainer
            , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
            , androidx.constraintlayout.widget.ConstraintLayout layoutRoot2
            , android.view.View viewDivider) {
        // localFieldCount is the number of observable slots a subclass registers through
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.layoutHeader = layoutHeader;
        this.editSearch = editSearch;
        this.imageClear = imageClear;
        this.imageBack = imageBack;
        this.imageSearch = imageSearch;
        this.layoutContainer = layoutContainer;
        this.viewDivider = viewDivider;
    }

}
