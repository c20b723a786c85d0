/*
 * Shows a RecognitionItemViewModel in a list item view, pushing its text, images, click listener
 * and visibilities onto fifteen mapped view slots. Setters and observable-field callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads only the model values whose bits are set, re-registers the six observed
 * fields, and updates the matching views. The grid-list flag picks which of two layouts shows,
 * batch mode shows or hides the selection icons, and the selected flag picks their check images.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.doc.importer.OcrListViewModel;
import app.doc.importer.RecognitionItemViewModel;

import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.model.OcrItem;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

public class OcrItemBinding extends ToolItemBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final LinearLayout detailsLayout;
        @NonNull
    public final ImageView thumbnailImage;

    // bits 0x1-0x20: observed fields, 0x40: item, 0x80: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each id maps to its slot in
        // the bindings array, so preview_layout, image_preview and scrollView land at slots 12, 13
        // and 14 for the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_layout, 12);
        sViewsWithIds.put(R.id.image_preview, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        }

    public OcrItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the size of the bindings array, one slot for each view index 0 to 14 that the
        // other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public OcrItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding registers, matching local ids 0 to
        // 5 in updateRegistration and onFieldChange; the casts fix which slot holds which view, so
        // a layout change that moves a view needs these indices changed or a ClassCastException
        // follows.
        super(bindingComponent, root, 6
            , (CardView) bindings[13]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (View) bindings[14]
            , (RelativeLayout) bindings[0]
            );
        // Tags on the mapped views are cleared, and setRootTag then tags the root with this
        // binding so it can be looked up from the view.
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.imageTop.setTag(null);
        this.imageBottom.setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[7];
        this.detailsLayout.setTag(null);
        this.thumbnailImage = (ImageView) bindings[8];
        this.thumbnailImage.setTag(null);
        this.textDescription.setTag(null);
        this.textHint.setTag(null);
        this.textLabel.setTag(null);
        this.textValue.setTag(null);
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone passes every mask test in executeBindings,
                // because each mask includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ocrItemViewModel id is accepted; any other id returns false so the caller knows
        // nothing was applied, and a value of the wrong type throws ClassCastException.
        if (BR.ocrItemViewModel == variableId) {
            setItem((RecognitionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setItem(@Nullable RecognitionItemViewModel Item) {
        // Only the dirty bit is guarded by the lock, not the model field; bit 0x40 makes every
        // section of executeBindings re-read from the new model, which also moves all six
        // registrations to its observables.
        this.model = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // BR.ocrItemViewModel must stay equal to the id accepted in setVariable.
        notifyPropertyChanged(BR.ocrItemViewModel);
        super.requestRebind();
    }

        @Override
            public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 and 1 are the view model's
        // grid-list flag, 2 the item's selected flag, 3 its image path, 4 the batch-mode flag and
        // 5 its name; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemFlagged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeItemChecked((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeItemVisibility((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    public final boolean onChangeItemEnabled(ObservableField<Boolean> ItemEnabled, int fieldId) {
        // Any other property id is ignored and returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 makes executeBindings re-read the grid-list flag for detailsLayout.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemFlagged(ObservableField<Boolean> ItemFlagged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 makes executeBindings re-read the grid-list flag for itemLayout.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemChecked(ObservableBoolean ItemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 refreshes both check icons.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reloads imageRight and thumbnailImage from the image path.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemVisibility(ObservableField<Boolean> ItemVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 refreshes the selection icons' visibility from batch mode.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemSubtitle(ObservableField<String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 refreshes textLabel and textValue from the name.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

        @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change arriving while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass uses one reference even if setItem runs
        // meanwhile.
        RecognitionItemViewModel Item = this.model;
        String df;
        int detailsVisibility;
        int selectIconRes;
        String imagePath;
        String content;
        View.OnClickListener onItemClickListener;
        int itemLayoutVisibility;
        int gridSelectIconRes;
        int selectVisibility;
        // 0xff covers every bit a setter or callback can set; when none is set the values take
        // defaults and no view is touched, because each later view update has its own mask test.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc0 is model change (0x40) or invalidate all (0x80); the click handler and
            // formatted date come from plain getters, not observables, so they refresh only then.
            if ((dirtyFlags & 0xc0L) != 0) {
                RecognitionItemViewModel.ItemClickHandler clickHandler;
                OcrItem item;
                if (Item != null) {
                    // read Item.clickHandler
                    clickHandler = Item.getClickHandler();
                    // read Item.item
                    item = Item.getOcrItem();
                } else {
                    clickHandler = null;
                    item = null;
                }
                if (clickHandler != null) {
                    onItemClickListener = clickHandler.getClickItem();
                } else {
                    onItemClickListener = null;
                }
                if (item != null) {
                    df = item.getFormattedDate();
                } else {
                    df = null;
                }
            } else {
                onItemClickListener = null;
                df = null;
            }
            // 0xd3 groups the three view-model flags: 0x1 and 0x2 for grid list and 0x10 for batch
            // mode, plus 0x40 and 0x80.
            if ((dirtyFlags & 0xd3L) != 0) {
                OcrListViewModel viewModel;
                if (Item != null) {
                    // read Item.viewModel
                    viewModel = Item.getRecognitionViewModel();
                } else {
                    viewModel = null;
                }
                // Starts hidden, so a batch-mode value that is re-read and false leaves the icons
                // GONE.
                selectVisibility = View.GONE;
                long gridListDirty = dirtyFlags & 0xc1L;
                if (gridListDirty != 0) {
                    ObservableField<Boolean> isGridList;
                    if (viewModel != null) {
                        isGridList = viewModel.isGridList();
                    } else {
                        isGridList = null;
                    }
                    // Registering slot 0 to the current flag, or to null, moves the listener off
                    // any earlier model's flag.
                    updateRegistration(0, isGridList);
                    // safeUnbox turns a missing or null Boolean into false, so with no view model
                    // the item is treated as list mode.
                    boolean gridList = ViewDataBinding.safeUnbox(isGridList != null ? isGridList.get() : null);
                    if (gridListDirty != 0) {
                        dirtyFlags |= gridList ? 0x20000L : 0x10000L;
                    }
                    // Example: with both read in one pass, grid list true hides detailsLayout and
                    // the 0xc2 branch below shows itemLayout; false reverses both, so one of the
                    // two layouts shows.
                    if (gridList) {
                        detailsVisibility = View.GONE;
                    } else {
                        detailsVisibility = View.VISIBLE;
                    }
                } else {
                    detailsVisibility = View.VISIBLE;
                }
                long gridLayoutDirty = dirtyFlags & 0xc2L;
                if (gridLayoutDirty != 0) {
                    ObservableField<Boolean> isGridList;
                    if (viewModel != null) {
                        isGridList = viewModel.isGridList();
                    } else {
                        isGridList = null;
                    }
                    // The same grid-list observable is registered again in slot 1, so a change to
                    // it reaches both slots and sets both 0x1 and 0x2.
                    updateRegistration(1, isGridList);
                    boolean gridList = ViewDataBinding.safeUnbox(isGridList != null ? isGridList.get() : null);
                    if (gridLayoutDirty != 0) {
                        dirtyFlags |= gridList ? 0x2000L : 0x1000L;
                    }
                    if (!gridList) {
                        itemLayoutVisibility = View.GONE;
                    } else {
                        itemLayoutVisibility = View.VISIBLE;
                    }
                } else {
                    itemLayoutVisibility = View.VISIBLE;
                }
                // 0xd0 is batch mode (0x10) or a model change or invalidate.
                long batchModeDirty = dirtyFlags & 0xd0L;
                if (batchModeDirty != 0) {
                    ObservableField<Boolean> isBatchMode;
                    if (viewModel != null) {
                        isBatchMode = viewModel.isBatchMode();
                    } else {
                        isBatchMode = null;
                    }
                    updateRegistration(4, isBatchMode);
                    boolean batchMode = ViewDataBinding.safeUnbox(isBatchMode != null ? isBatchMode.get() : null);
                    if (batchModeDirty != 0) {
                        dirtyFlags |= batchMode ? 0x8000L : 0x4000L;
                    }
                    // Batch mode true shows the selection icons; false keeps the GONE set above.
                    if (batchMode) {
                        selectVisibility = View.VISIBLE;
                    }
                } else {
                    selectVisibility = View.VISIBLE;
                }
            } else {
                itemLayoutVisibility = View.VISIBLE;
                detailsVisibility = View.VISIBLE;
                selectVisibility = View.VISIBLE;
            }
            // 0xc4 is the selected flag or a model change or invalidate.
            long selectedDirty = dirtyFlags & 0xc4L;
            if (selectedDirty != 0) {
                ObservableBoolean Item_selected;
                if (Item != null) {
                    // read Item.selected
                    Item_selected = Item.getSelected();
                } else {
                    Item_selected = null;
                }
                updateRegistration(2, Item_selected);
                boolean ItemChecked;
                if (Item_selected != null) {
                    // read Item.selected.get()
                    ItemChecked = Item_selected.get();
                } else {
                    // A missing selected observable counts as unchecked.
                    ItemChecked = false;
                }
                if (selectedDirty != 0) {
                    if (ItemChecked) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // image resource ids for the checked and unchecked states
                selectIconRes = ItemChecked ? R.mipmap.ic_check_on : R.mipmap.ic_check_off_header;
                // Both icons use the same checked image but different unchecked images; the zeros
                // in the else branch are never written, because the views are only updated under
                // the same 0xc4 test.
                gridSelectIconRes = ItemChecked ? R.mipmap.ic_check_on : R.mipmap.ic_check_off;
            } else {
                selectIconRes = 0;
                gridSelectIconRes = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> Item_imagePath;
                if (Item != null) {
                    // read Item.imagePath
                    Item_imagePath = Item.getImagePath();
                } else {
                    Item_imagePath = null;
                }
                // Slot 3 follows the image path, so a new path reloads both images.
                updateRegistration(3, Item_imagePath);
                if (Item_imagePath != null) {
                    // read Item.imagePath.get()
                    imagePath = Item_imagePath.get();
                } else {
                    imagePath = null;
                }
            } else {
                imagePath = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> Item_content;
                if (Item != null) {
                    // read Item.content
                    Item_content = Item.getName();
                } else {
                    Item_content = null;
                }
                updateRegistration(5, Item_content);
                if (Item_content != null) {
                    // read Item.content.get()
                    content = Item_content.get();
                } else {
                    content = null;
                }
            } else {
                content = null;
            }
        } else {
            gridSelectIconRes = 0;
            itemLayoutVisibility = View.VISIBLE;
            df = null;
            selectVisibility = View.VISIBLE;
            detailsVisibility = View.VISIBLE;
            imagePath = null;
            selectIconRes = 0;
            onItemClickListener = null;
            content = null;
        }
        // Each view update below uses the same mask as the value it writes, so a value left at its
        // default in this pass is never applied.
        if ((dirtyFlags & 0xd0L) != 0) {
            // imageRight is left out of this group; it shows the item image instead.
            this.imageLeft.setVisibility(selectVisibility);
            this.imageTop.setVisibility(selectVisibility);
            this.imageBottom.setVisibility(selectVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // imageLeft gets the header-style icon and imageTop the grid-style icon.
            BindingAdapterManagers.setSrc(this.imageLeft, selectIconRes);
            BindingAdapterManagers.setSrc(this.imageTop, gridSelectIconRes);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Both views load the same path, and a null path is passed on unchanged.
            BindingAdapterManagers.setSrc(this.imageRight, imagePath);
            BindingAdapterManagers.setSrc(this.thumbnailImage, imagePath);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.itemLayout.setVisibility(itemLayoutVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.detailsLayout.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // textDescription and textHint both show the formatted date, and the container's click
            // listener is replaced, or cleared with null, in the same step.
            TextViewBindingAdapter.setText(this.textDescription, df);
            TextViewBindingAdapter.setText(this.textHint, df);
            this.layoutContainer.setOnClickListener(onItemClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // textLabel and textValue both show the item's name.
            TextViewBindingAdapter.setText(this.textLabel, content);
            TextViewBindingAdapter.setText(this.textValue, content);
        }
    }
}
