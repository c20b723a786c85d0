/*
 * Binds a page layout to a LocalPhotosViewModel, so that two image views receive that item's close
 * and save click listeners. Construction maps the layout's views into a four-slot array and hands
 * three of them to PreviewPageBinding. It then calls invalidateAll so that the first
 * executeBindings pass runs. setItem or setVariable marks the item bit dirty and asks for a
 * rebind. executeBindings then takes and clears the dirty bits under the object lock and reapplies
 * both listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.doc.importer.LocalPhotosViewModel;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

public class ItemPageBinding extends PreviewPageBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 of the mapped array gets the view with id preview_rv; the other slots come from
        // the layout's binding tags.
        sViewsWithIds.put(R.id.preview_rv, 3);
    }

    /**
     * Bit 0x1 means the item changed and 0x2 means everything was invalidated; starting at -1 sets
     * every bit, so hasPendingBindings reports true before the first pass.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                includedLayouts, sViewsWithIds));
    }

    /**
     * Slots are cast by position, so their order must match the layout: 0 is the root
     * ConstraintLayout, 1 and 2 are image views, 3 is the list.
     */
    public ItemPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        // Clearing the tags drops the binding markers the layout put on these views once they have
        // been mapped.
        this.ivPage.setTag(null);
        this.ivSecondary.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object entity, int color) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // BR.localPhotosViewModel is the item. Any other id is refused with false.
        if (BR.localPhotosViewModel == variableId) {
            setItem((LocalPhotosViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable LocalPhotosViewModel Item) {
        this.mPreviewModel = Item;
        synchronized (this) {
            // Only the item bit is added; executeBindings later turns it into new listeners.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.localPhotosViewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        LocalPhotosViewModel item = mPreviewModel;
        android.view.View.OnClickListener rightClickListener = null;
        android.view.View.OnClickListener leftClickListener = null;
        LocalPhotosViewModel.LocalPhotosClickHandler itemCropRotateClick = null;

        // Either bit in mask 0x3 reloads the listeners; with a null item or handler both stay
        // null, which removes the click listeners from the images.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemCropRotateClick = item.getClickHandler();
            }


            if (itemCropRotateClick != null) {
                rightClickListener = itemCropRotateClick.getSaveClickListener();
                leftClickListener = itemCropRotateClick.getCloseClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ivPage receives the close listener and ivSecondary the save listener.
            this.ivPage.setOnClickListener(leftClickListener);
            this.ivSecondary.setOnClickListener(rightClickListener);
        }
    }
    
}
