/*
 * Binds a layout of a document list, toolbar icons, several view groups, a select-all icon and a
 * native ad banner to a HomeViewModel. setViewModel, or a change in any of four observables the
 * model exposes (select mode, native ad, document list, all-selected), sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and recomputes only the
 * views whose inputs changed. Each observable is registered in its own slot by updateRegistration,
 * and the slot number is how onFieldChange knows which bit to set. Flag reads and writes are
 * guarded by the binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

import com.google.android.gms.ads.nativead.NativeAd;
import app.doc.importer.DocItemViewModel;
import app.doc.importer.HomeViewModel;
import androidx.databinding.DataBindingComponent;

public class ScanResultBindingImpl extends  BaseSettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only these six views are located by ID, at indices 17 to 22 of the 23-slot array;
        // mapBindings fills the lower indices from the layout itself.
        sViewsWithIds.put(R.id.bottom_divider, 17);
        sViewsWithIds.put(R.id.list_view, 18);
        sViewsWithIds.put(R.id.top_divider, 19);
        sViewsWithIds.put(R.id.view_footer, 20);
        sViewsWithIds.put(R.id.icon_six, 21);
        sViewsWithIds.put(R.id.subtitle_text, 22);
    }

    // Bits: 0x1 selectMode, 0x2 nativeAd, 0x4 docItems, 0x8 allSelected, 0x10 viewModel, 0x20 invalidate all
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupEmpty;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupAds;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupContent;

    public ScanResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one slot per indexed view from 0 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 4 is the number of observable slots, matching the four cases in onFieldChange and the
        // updateRegistration calls with IDs 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[5], (android.view.View) bindings[19]
                , (android.view.View) bindings[17], (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[14], (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[20]);
        
        // This class declares its own rootLayout, which hides the parent's field of that name, so
        // super is needed to reach the parent's view; this.rootLayout is only assigned further
        // down.
        super.rootLayout.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        this.iconSeven.setTag(null);
        this.iconEight.setTag(null);
        this.iconNine.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.groupEmpty = (androidx.constraintlayout.widget.Group) bindings[10];
        this.groupEmpty.setTag(null);

        this.groupAds = (androidx.constraintlayout.widget.Group) bindings[16];
        this.groupAds.setTag(null);

        this.imageIcon = (ImageView) bindings[3];
        this.imageIcon.setTag(null);

        this.groupContent = (androidx.constraintlayout.widget.Group) bindings[6];
        this.groupContent.setTag(null);

        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.arrowImage.setTag(null);
        
        setRootTag(root);
        // invalidateAll sets only 0x20, and every mask in executeBindings includes that bit, so
        // the first pass computes every view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int infield) {
        // field is the slot given to updateRegistration; returning true makes the base class
        // schedule a rebind, while false ignores the change.
        switch (field) {
            case 0 : {
                return onChangeSelectMode((ObservableBoolean) object, infield);
            }
            case 1 : {
                return onChangeNativeAd((ObservableField<NativeAd>) object, infield);
            }
            case 2 : {
                return onChangeItemList((ObservableArrayList<DocItemViewModel>) object, infield);
            }
            case 3 : {
                return onChangeAllSelected((ObservableBoolean) object, infield);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.mainViewModel is the same ID that setViewModel reports through notifyPropertyChanged. Any other ID
        // returns false, telling the caller this binding did not take the variable.
        if (BR.mainViewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only fieldId 0 marks the document-list bit; any other ID returns false and schedules
     * nothing.
     */
    public final boolean onChangeItemList(ObservableArrayList<DocItemViewModel> itemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Same pattern for the slot-0 observable: ID 0 sets bit 0x1, anything else is ignored.
     */
    public final boolean onChangeSelectMode(ObservableBoolean selectMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3: ID 0 sets bit 0x8.
     */
    public final boolean onChangeAllSelected(ObservableBoolean allSelectedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1: ID 0 sets bit 0x2.
     */
    public final boolean onChangeNativeAd(ObservableField<NativeAd> nativeAdField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is in every section's mask, so a new model makes executeBindings re-read all four
     * observables, move their registrations to the new objects and rebind all listeners;
     * notifyPropertyChanged also tells listeners on this binding that mainViewModel changed.
     */
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once. A null model yields select mode off, no ad, an empty list, null
        // listeners and the off icon.
        HomeViewModel viewModel = this.viewModel;
        int selectModeVisibility;
        NativeAd nativeAd;
        View.OnClickListener tickClick;
        View.OnClickListener importClick;
        View.OnClickListener layoutModeClick;
        View.OnClickListener exitSelectClick;
        View.OnClickListener settingClick;
        View.OnClickListener selectAllClick;
        View.OnClickListener cameraClick;
        View.OnClickListener backClick;
        int normalModeVisibility;
        int selectAllIcon;
        int emptyVisibility;
        View.OnClickListener deleteClick;
        View.OnClickListener mergeClick;

        // 0x3f covers every bit, and each section below tests its observable's bit plus 0x10 and
        // 0x20. Example: toggling only select mode leaves 0x1, so 0x1 & 0x31 is nonzero and the
        // visibilities are recomputed, while 0x1 & 0x32, 0x34, 0x38 and 0x30 are all zero, so the
        // ad, list, listeners and icon are left alone.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Starts as GONE, which the list section keeps when documents exist.
            emptyVisibility = View.GONE;
            long selectModeDirty = dirtyFlags & 0x31L;
            if (selectModeDirty != 0) {
                ObservableBoolean selectMode = null;
                if (viewModel != null) {
                    // read viewModel.selectMode
                    selectMode = viewModel.getSelectMode();
                }
                // Moves the slot-0 listener to the model's current observable, or drops it when
                // that is null, so only that object can later mark bit 0x1.
                updateRegistration(0, selectMode);

                boolean selectModeValue = false;
                if (selectMode != null) {
                    // read viewModel.selectMode.get()
                    selectModeValue = selectMode.get();
                }
                if (selectModeDirty != 0) {
                    if (selectModeValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.selectMode.get() ? View.VISIBLE : View.GONE
                selectModeVisibility = selectModeValue ? View.VISIBLE : View.GONE;
                // read viewModel.selectMode.get() ? View.GONE : View.VISIBLE
                normalModeVisibility = selectModeValue ? View.GONE : View.VISIBLE;
            } else {
                // These placeholders never reach a view, since the visibilities are applied only
                // under the same 0x31 mask.
                normalModeVisibility = 0;
                selectModeVisibility = 0;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<NativeAd> nativeAdField = null;
                if (viewModel != null) {
                    // read viewModel.nativeAd
                    nativeAdField = viewModel.getNativeAd();
                }
                // Slot 1 now follows the current ad field, so its changes mark bit 0x2.
                updateRegistration(1, nativeAdField);

                if (nativeAdField != null) {
                    // read viewModel.nativeAd.get()
                    nativeAd = nativeAdField.get();
                } else {
                    nativeAd = null;
                }
            } else {
                nativeAd = null;
            }

            long itemListDirty = dirtyFlags & 0x34L;
            if (itemListDirty != 0) {
                ObservableArrayList<DocItemViewModel> itemList = null;
                if (viewModel != null) {
                    // read viewModel.docItems
                    itemList = viewModel.getDocItems();
                }
                // Slot 2 now follows the current document list, so its changes mark bit 0x4.
                updateRegistration(2, itemList);

                // read viewModel.docItems.size() > 0
                boolean hasItems = (itemList != null ? itemList.size() : 0) > 0;
                if (itemListDirty != 0) {
                    if (hasItems) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read viewModel.docItems.size() > 0 ? View.GONE : View.VISIBLE
                if (!hasItems) {
                    emptyVisibility = View.VISIBLE;
                }
            } else {
                // Placeholder only; groupAds is updated under the same 0x34 mask.
                emptyVisibility = 0;
            }

            HomeViewModel.ClickHandlers clickHandlers = null;
            // Click handlers are not observable, so they are re-read only when the model itself
            // changes or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.clickHandlers
                clickHandlers = viewModel.getClickHandlers();
            }
            // A null model or handler object leaves every listener null, which clears the
            // listeners on the views.
            if (clickHandlers != null) {
                tickClick = clickHandlers.getTickClick();
                deleteClick = clickHandlers.getDeleteClick();
                importClick = clickHandlers.getImportClick();
                layoutModeClick = clickHandlers.getLayoutModeClick();
                exitSelectClick = clickHandlers.getExitSelectClick();
                settingClick = clickHandlers.getSettingClick();
                selectAllClick = clickHandlers.getSelectAllClick();
                cameraClick = clickHandlers.getCameraClick();
                backClick = clickHandlers.getBackClick();
                mergeClick = clickHandlers.getMergeClick();
            } else {
                mergeClick = null;
                tickClick = null;
                deleteClick = null;
                importClick = null;
                layoutModeClick = null;
                exitSelectClick = null;
                settingClick = null;
                selectAllClick = null;
                cameraClick = null;
                backClick = null;
            }

            long allSelectedDirty = dirtyFlags & 0x38L;
            if (allSelectedDirty != 0) {
                ObservableBoolean allSelectedField = null;
                if (viewModel != null) {
                    // read viewModel.allSelected
                    allSelectedField = viewModel.getAllSelected();
                }
                // Slot 3 now follows the current all-selected field, so its changes mark bit 0x8.
                updateRegistration(3, allSelectedField);

                boolean allSelected = false;
                if (allSelectedField != null) {
                    // read viewModel.allSelected.get()
                    allSelected = allSelectedField.get();
                }
                if (allSelectedDirty != 0) {
                    if (allSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example: allSelected true picks the on icon, while false or a missing field
                // picks the off icon.
                selectAllIcon = allSelected ? R.mipmap.ic_select_all_on : R.mipmap.ic_select_all_off;
            } else {
                selectAllIcon = 0;
            }
        } else {
            // With no bit set, none of the sections below run, so these defaults are never
            // applied.
            emptyVisibility = 0;
            selectAllIcon = 0;
            selectModeVisibility = 0;
            normalModeVisibility = 0;
            nativeAd = null;
            importClick = null;
            exitSelectClick = null;
            tickClick = null;
            cameraClick = null;
            deleteClick = null;
            layoutModeClick = null;
            mergeClick = null;
            settingClick = null;
            selectAllClick = null;
            backClick = null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // safeUnbox(Boolean.TRUE) is simply true; a null ad is passed on as is.
            BindingAdapterManagers.showGPNativeBannerAd(super.rootLayout, nativeAd, ViewDataBinding.safeUnbox(Boolean.TRUE), R.layout.layout_native_ad_banner);
        }
        // The delete and merge listeners are each set on two views.
        if ((dirtyFlags & 0x30L) != 0) {
            this.iconOne.setOnClickListener(importClick);
            this.iconTwo.setOnClickListener(exitSelectClick);
            this.iconThree.setOnClickListener(tickClick);
            this.iconFour.setOnClickListener(cameraClick);
            this.iconFive.setOnClickListener(deleteClick);
            this.iconSeven.setOnClickListener(layoutModeClick);
            this.iconEight.setOnClickListener(mergeClick);
            this.iconNine.setOnClickListener(settingClick);
            this.imageIcon.setOnClickListener(selectAllClick);
            this.titleText.setOnClickListener(deleteClick);
            this.valueText.setOnClickListener(mergeClick);
            this.arrowImage.setOnClickListener(backClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Select mode on: tickButton, layoutModeButton and groupContent are GONE, while
            // groupEmpty and imageIcon are VISIBLE; off is the reverse. A missing view model
            // counts as off.
            this.iconThree.setVisibility(normalModeVisibility);
            this.iconSeven.setVisibility(normalModeVisibility);
            this.groupEmpty.setVisibility(selectModeVisibility);
            this.imageIcon.setVisibility(selectModeVisibility);
            this.groupContent.setVisibility(normalModeVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // groupAds follows the document list: VISIBLE when it is empty or null, GONE
            // otherwise.
            this.groupAds.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs when the all-selected field, the model or everything changed, and replaces the
            // icon chosen above.
            BindingAdapterManagers.setSrc(this.imageIcon, selectAllIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, so a pass is pending until executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

}
