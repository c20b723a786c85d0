/*
 * Binds one photo item row: the item's path loads into the first image, its selected flag shows or
 * hides the second image, and its click handler listens on the inner ConstraintLayout. setItem, or
 * a change to the item's selected or path observable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings snapshots and clears the bits and updates only the views those bits
 * cover. The two observables sit in slots 0 and 1, which is how onFieldChange tells them apart.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

import app.doc.importer.PhotoItemViewModel;
import androidx.databinding.DataBindingComponent;

public class SearchItemBindingImpl extends  ItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // Bits: 0x1 selected, 0x2 path, 0x4 item, 0x8 invalidate all
    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final ConstraintLayout layoutRoot;

    public SearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so mapBindings fills all four slots from the layout itself rather
        // than by view ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Two observable slots: selected in 0 and path in 1.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3]
                );
        
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);

        this.layoutTitle = (LinearLayout) bindings[0];
        this.layoutTitle.setTag(null);

        this.layoutRoot = (ConstraintLayout) bindings[1];
        this.layoutRoot.setTag(null);
        
        setRootTag(root);
        // Sets bit 0x8, which every mask in executeBindings includes, so the first pass fills all
        // three views.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int infield) {
        // field is the updateRegistration slot; a true return makes the base class schedule a
        // rebind.
        switch (field) {
            case 0 : {
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, infield);
            }
            case 1 : {
                return onChangePath((androidx.databinding.ObservableField<java.lang.String>) object, infield);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.singlePhotoItemViewModel matches the ID setItem reports through notifyPropertyChanged. Other IDs return false.
        if (BR.singlePhotoItemViewModel == variableId) {
            setItem((PhotoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final boolean onChangeSelected(ObservableBoolean selected, int fieldId) {
        // Only ID 0 marks the bit; other IDs leave the flags unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePath(ObservableField<String> path, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setItem(@Nullable PhotoItemViewModel item) {
        this.item = item;
        synchronized(this) {
                // Bit 0x4 is in every mask, so a new item makes the next pass re-read both
                // observables, move their registrations to the new item's objects and reset the
                // click listener.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.singlePhotoItemViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits for another pass.
            mDirtyFlags = 0;
        }
        PhotoItemViewModel item = this.item;
        // Starts at 0, which is View.VISIBLE, and becomes GONE only when selected is false or
        // missing. Example: selected true leaves imageSecond visible, while false or a null item
        // hides it.
        int visibility = 0;
        View.OnClickListener layoutRootListener;
        java.lang.String android_databinding_viewDataBinding_currentItem_path;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is the item bit plus invalidate-all, because the click handler is not
            // observable. Example: a path change alone gives flags 0x2, and 0x2 & 0xc is 0, so the
            // existing listener stays.
            if ((dirtyFlags & 0xcL) != 0) {
                PhotoItemViewModel.PhotoClickHandler clickHandler = null;
                if (item != null) {
                    // read item.clickHandler
                    clickHandler = item.getClickHandler();
                }

                if (clickHandler != null) {
                    // read item.clickHandler.listener
                    layoutRootListener = clickHandler.getOnClicked();
                } else {
                    layoutRootListener = null;
                }
            } else {
                layoutRootListener = null;
            }
            long selectedDirty = dirtyFlags & 0xdL;
            if (selectedDirty != 0) {
                androidx.databinding.ObservableBoolean selected = null;
                if (item != null) {
                    // read item.selected
                    selected = item.getSelected();
                }
                // Re-points slot 0 at the current selected observable, or releases it when null,
                // so changes from an earlier item stop reaching this row.
                updateRegistration(0, selected);

                boolean selectedValue = false;
                if (selected != null) {
                    // read item.selected.get()
                    selectedValue = selected.get();
                }
                if (selectedDirty != 0) {
                    if(selectedValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read item.selected.get() ? View.VISIBLE : View.GONE
                if (!selectedValue) {
                    visibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> path = null;
                if (item != null) {
                    // read item.path
                    path = item.getPath();
                }
                // Slot 1 now follows the current path field, so its changes mark bit 0x2.
                updateRegistration(1, path);

                if (path != null) {
                    // read item.path.get()
                    android_databinding_viewDataBinding_currentItem_path = path.get();
                } else {
                    // A missing path field passes null to setSrc.
                    android_databinding_viewDataBinding_currentItem_path = null;
                }
            } else {
                android_databinding_viewDataBinding_currentItem_path = null;
            }
        } else {
            // Reached only when no bit is set, and then none of the bindings below run.
            layoutRootListener = null;
            android_databinding_viewDataBinding_currentItem_path = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Runs for path, item or invalidate-all changes.
                BindingAdapterManagers.setSrc(this.imageFirst, android_databinding_viewDataBinding_currentItem_path);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                    // read item.selected.get() ? View.VISIBLE : View.GONE
                    this.imageSecond.setVisibility(visibility);
        }
        // The listener is replaced only when the item changes or everything is invalidated; a null
        // handler clears it.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read item.clickHandler.listener
                    this.layoutRoot.setOnClickListener(layoutRootListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

}
