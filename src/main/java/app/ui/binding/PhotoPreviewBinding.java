/*
 * Shows the path held by a PhotoItemViewModel in a zoomable PhotoView. setViewModel and changes to
 * the model's observable path only set dirty bits and request a rebind. executeBindings then takes
 * and clears those bits, re-registers slot 0 to the current path field, and loads its value into
 * photoView.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.doc.importer.PhotoItemViewModel;

import com.github.chrisbanes.photoview.PhotoView;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

public class PhotoPreviewBinding extends ListHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
        @NonNull
    public final PhotoView photoView;

    // 0x1: viewModel.path, 0x2: viewModel, 0x4: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Null, so both views are mapped by their binding tags rather than by id.
        sViewsWithIds = null;
        }

    public PhotoPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 the photo view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields registered, matching slot 0 used for the path.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoView = (PhotoView) bindings[1];
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 test in executeBindings and forces a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only singlePhotoItemViewModel is accepted; other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (BR.singlePhotoItemViewModel == variableId) {
            setViewModel((PhotoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setViewModel(@Nullable PhotoItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // BR.singlePhotoItemViewModel must stay equal to the id accepted in setVariable.
        notifyPropertyChanged(BR.singlePhotoItemViewModel);
        super.requestRebind();
    }

        @Override
            public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSrc((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSrc(ObservableField<String> ViewModelSrc, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

        @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSrc = null;
        PhotoItemViewModel viewModel = this.viewModel;

        // Any of the three bits re-reads the path; with no model the registration is cleared and
        // viewModelSrc stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                ObservableField<String> viewModelSrc1 = null;
                if (viewModel != null) {
                    // read viewModel.path
                    viewModelSrc1 = viewModel.getPath();
                }

                // Registering the current model's path, or null, moves the listener off any
                // earlier model's path.
                updateRegistration(0, viewModelSrc1);


                if (viewModelSrc1 != null) {
                    // read viewModel.path.get()
                    viewModelSrc = viewModelSrc1.get();
                }
        }
        // Same test as above, so the image is set whenever the path was re-read, including to null
        // when there is no model or path.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapterManagers.setSrc(this.photoView, viewModelSrc);
        }
    }
}
