/*
 * Binds a LocalPhotoItemViewModel to a row with a clickable layout and two icons. The model's
 * label field, read through getPath, sets the left icon's source. Its toggle flag, read through
 * getSelected, picks a checked or unchecked image for the right icon, and its click handler's
 * listener goes on the layout. Changes to the two observed fields and setViewModel set dirty bits
 * and request a rebind; executeBindings clears the bits and refreshes only the flagged views. Bit
 * 0x1 is the label slot, 0x2 the toggle slot, 0x4 a new view model and 0x8 a full rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

public class ToggleItemBinding extends StatusBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are bound with expressions, so none is looked up by id alone.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toggleLayout;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;

    /**
     * Starts with every bit set until invalidateAll leaves only 0x8, which every mask in
     * executeBindings contains.
     */
    public long mDirtyFlags = -1L;

    public ToggleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ToggleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the label field and 1 for the toggle flag.
        super(bindingComponent, root, 2
        );
        this.toggleLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.toggleLayout.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[2];
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.localPhotoItemViewModel is the view model's variable id. Other ids return false so the caller knows this
        // layout does not declare them.
        if (BR.localPhotoItemViewModel == variableId) {
            setViewModel((app.doc.importer.LocalPhotoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.doc.importer.LocalPhotoItemViewModel ViewModel) {
        // Flags 0x4, which is in the label, click and toggle masks, so a new model refreshes all
        // three views on the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.localPhotoItemViewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelToggleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // Only field id 0 marks the label dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelToggleFlag(androidx.databinding.ObservableBoolean ViewModelToggleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so a bit that an observer sets meanwhile is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds the toggle state as 1 or 0 for choosing the right icon; it stays 0 when the mask
        // skips that block.
        int viewModelToggleFlagGetViewModelToggleFlag1Int0Int1 = 0;
        java.lang.String viewModelLabelGet = null;
        // viewModel
        app.doc.importer.LocalPhotoItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.toggleFlag.get()
        boolean viewModelToggleFlagGet = false;
        // viewModel.clickHandler
        app.doc.importer.LocalPhotoItemViewModel.LocalPhotoClickHandler viewModelClickHandler = null;
        // viewModel.toggleFlag
        androidx.databinding.ObservableBoolean viewModelToggleFlag = null;
        // viewModel.clickHandler.listener
        android.view.View.OnClickListener viewModelClickHandlerListener = null;
        // viewModel.label
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        // viewModel.toggleFlag != null
        boolean viewModelToggleFlagJavaLangObjectNull = false;
        // viewModel.label != null
        boolean viewModelLabelJavaLangObjectNull = false;
        // viewModel.clickHandler != null
        boolean viewModelClickHandlerJavaLangObjectNull = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            // 0xd means the label changed, a new model was set or a full rebind is pending; a
            // toggle change alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getPath();
                }

                // Moves slot 0's observation to the new label field, or ends it when the model is
                // null.
                updateRegistration(0, viewModelLabel);

                    // read viewModel.label != null
                    viewModelLabelJavaLangObjectNull = (viewModelLabel) != (null);

                if (viewModelLabelJavaLangObjectNull) {

                        // read viewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                }
            }
            // The listener has no observed slot, so only a new model or a full rebind (0xc)
            // updates it; with a null model or handler the layout's listener is cleared.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.clickHandler
                    viewModelClickHandler = viewModel.getClickHandler();
                }

                    // read viewModel.clickHandler != null
                    viewModelClickHandlerJavaLangObjectNull = (viewModelClickHandler) != (null);
                if (viewModelClickHandlerJavaLangObjectNull) {

                        // read viewModel.clickHandler.listener
                        viewModelClickHandlerListener = viewModelClickHandler.getClickListener();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.toggleFlag
                    viewModelToggleFlag = viewModel.getSelected();
                }

                // Slot 1 watches the toggle flag; a null model or flag leaves the flag false, so
                // the right icon shows unchecked.
                updateRegistration(1, viewModelToggleFlag);

                    // read viewModel.toggleFlag != null
                    viewModelToggleFlagJavaLangObjectNull = (viewModelToggleFlag) != (null);

                if (viewModelToggleFlagJavaLangObjectNull) {

                    // read viewModel.toggleFlag.get()
                    viewModelToggleFlagGet = viewModelToggleFlag.get();
                }

            if((dirtyFlags&0xeL) != 0) {
                if(viewModelToggleFlagGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.toggleFlag.get() ? 1 : 0
                viewModelToggleFlagGetViewModelToggleFlag1Int0Int1 = ((viewModelToggleFlagGet) ? (1) : (0));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toggleLayout.setOnClickListener(viewModelClickHandlerListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or label passes null as the source.
            com.evdabex.project.camerascanner.uitls.BindingAdapterManagers.setSrc(this.leftIcon, viewModelLabelGet);
        }
        // Example: the toggle flag turns true and slot 1 sets 0x2. Since 0x2 & 0xe is non-zero,
        // this block runs with 1 and shows ic_check_on. Since 0x2 & 0xd and 0x2 & 0xc are zero,
        // the left icon and the listener stay as they were.
        if ((dirtyFlags & 0xeL) != 0) {
            // icon resource for the set and unset state
            com.evdabex.project.camerascanner.uitls.BindingAdapterManagers.setSrc(this.rightIcon, (viewModelToggleFlagGetViewModelToggleFlag1Int0Int1==1) ? R.mipmap.ic_check_on : R.mipmap.ic_check_off);
        }
    }
}
