/*
 * Keeps a banner row's views in step with a FileItemViewModel. setViewModel and changes to the
 * model's observed name field only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits and updates only the views whose inputs changed. Bit 0x1 is
 * the observed field in slot 0, 0x2 a new view model and 0x4 a full rebind. The string from the
 * model's getPath field goes to setSrc for the image, and the click handler's listener goes on the
 * container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

public class BannerItemBinding extends TitleBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the title text view, which has an id but no expression, in slot 2 of the bindings
        // array so it can be passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4, which
     * every mask in executeBindings includes.
     */
    public long mDirtyFlags = -1L;

    public BannerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: 0 is the container, 1 the image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, matching the single observed name field handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any setViewModel, field change or invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.filePhotoItemViewModel == variableId) {
            setViewModel((app.doc.importer.FileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.doc.importer.FileItemViewModel ViewModel) {
        // The views change only on the next executeBindings; this call just flags 0x2 and
        // schedules that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.filePhotoItemViewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNameField(androidx.databinding.ObservableField<java.lang.String> ViewModelNameField, int fieldId) {
        // Only a change reported with field id 0 counts; any other id returns false and leaves the
        // flags alone.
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
        // Reading and clearing under the lock keeps a bit that another thread sets in between from
        // being lost; that bit waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameFieldGet = null;
        // viewModel
        app.doc.importer.FileItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.nameField
        androidx.databinding.ObservableField<java.lang.String> viewModelNameField = null;
        // viewModel.clickHandler
        app.doc.importer.FileItemViewModel.FileClickHandler viewModelClickHandler = null;
        // viewModel.clickHandler != null
        boolean viewModelClickHandlerJavaLangObjectNull = false;
        // viewModel.clickHandler.listener
        android.view.View.OnClickListener viewModelClickHandlerListener = null;

        // Example: a name change alone gives 0x1, which passes this mask, so the image source is
        // read again, but it fails 0x6 below, so the click listener keeps its old value.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModelJavaLangObjectNull) {

                    // read viewModel.clickHandler
                    viewModelClickHandler = viewModel.getClickHandler();
                }

                    // read viewModel.clickHandler != null
                    viewModelClickHandlerJavaLangObjectNull = (viewModelClickHandler) != (null);
                    if (viewModelClickHandlerJavaLangObjectNull) {

                        // read viewModel.clickHandler.listener
                        viewModelClickHandlerListener = viewModelClickHandler.getOnClicked();
                    }
            }

            if (viewModelJavaLangObjectNull) {
                // read viewModel.nameField
                viewModelNameField = viewModel.getPath();
            }

            // Moves slot 0's observation to the current model's field; with a null model it gets
            // null, so no field is watched.
            updateRegistration(0, viewModelNameField);

                    // read viewModel.nameField.get()
                    viewModelNameFieldGet = viewModelNameField != null ? viewModelNameField.get() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model or handler this sets a null listener, which clears any earlier
            // one.
            this.containerLayout.setOnClickListener(viewModelClickHandlerListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evdabex.project.camerascanner.uitls.BindingAdapterManagers.setSrc(this.imageView, viewModelNameFieldGet);
        }
    }
}
