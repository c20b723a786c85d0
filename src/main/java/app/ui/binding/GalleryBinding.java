/*
 * Binds an OcrListViewModel to a list screen whose views come mostly from HomeBinding, with five
 * view fields of its own. Four observable fields and one LiveData on the view model each own a
 * registration slot and a dirty bit. Setting the view model or calling invalidateAll sets a wider
 * bit that every refresh mask includes. executeBindings copies and clears the bits under the lock
 * and reads only the values whose bits are set. From them it derives an icon, visibilities and a
 * count text, then writes those and ten click listeners, plus a native ad, to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

import com.google.android.gms.ads.nativead.NativeAd;
import app.doc.importer.OcrListViewModel;
import app.doc.importer.RecognitionItemViewModel;

public class GalleryBinding extends HomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        // Views without binding expressions get fixed slots 17–23 of the 24-slot bindings array;
        // the constructor passes most of them on to HomeBinding.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.bottom_divider, 17);
        sViewIds.put(R.id.layout_content, 18);
        sViewIds.put(R.id.recycler_view, 19);
        sViewIds.put(R.id.view_footer, 20);
        sViewIds.put(R.id.top_divider, 21);
        sViewIds.put(R.id.icon_six, 22);
        sViewIds.put(R.id.subtitle_text, 23);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Group moreGroup;
    public GalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects root's views into 24 slots and hands them to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewIds));
    }
    public GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots, matching ids 0–4 used in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.LinearLayout) bindings[5]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[17]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.RelativeLayout) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[20]
                );
        super.rootLayout.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        this.iconSix.setTag(null);
        this.iconEight.setTag(null);
        this.iconNine.setTag(null);
        // this.rootLayout (slot 0) and this.titleText (slot 7) hide HomeBinding's rootLayout and
        // titleText; the inherited views are reached through super where needed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyGroup = (androidx.constraintlayout.widget.Group) bindings[12];
        this.emptyGroup.setTag(null);
        this.contentGroup = (androidx.constraintlayout.widget.Group) bindings[16];
        this.contentGroup.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.moreGroup = (androidx.constraintlayout.widget.Group) bindings[8];
        this.moreGroup.setTag(null);
        // super.titleText is the inherited view, distinct from this.titleText set above; it later
        // receives the exit-batch click.
        super.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.arrowImage.setTag(null);
        setRootTag(root);
        // Queues the first full bind through the 0x40 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings contains 0x40, so this single bit refreshes every view
            // on the next pass.
            mDirtyFlags = 0x40L;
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
        // Only BR.recognitionViewModel is taken; other ids return false. An object of the wrong
        // type for that id fails at the cast.
        if (BR.recognitionViewModel == variableId) {
            setViewModel((OcrListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OcrListViewModel viewModel) {
        // 0x20 is in every fetch mask (0x61, 0x62, 0x64, 0x68, 0x70, 0x60). A new view model
        // therefore re-reads all five observed values and the click handlers, and re-points every
        // registration.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.recognitionViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match executeBindings: 0 isAllSelected, 1 getNativeAd, 2 isBatchMode, 3
        // getCountText (a LiveData), 4 getOcrItems. Each case sets its slot's bit, 0x1 through
        // 0x10, and a true return makes the binding rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNativeAd((ObservableField<NativeAd>) object, fieldId);
            case 2 :
                return onChangeLoading((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItems((ObservableArrayList<RecognitionItemViewModel>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVisible(ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // Only property id 0 counts as a change; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNativeAd(ObservableField<NativeAd> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoading(ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLabel(MutableLiveData<java.lang.String> viewModelLabel, int fieldId) {
        // Slot 3 is registered with updateLiveDataRegistration, so LiveData updates reach it only
        // while the binding has a lifecycle owner to observe with.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItems(ObservableArrayList<RecognitionItemViewModel> ObservableArrayList, int fieldId) {
        // Bit 0x10 makes the next pass re-read the list size that drives contentGroup.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock, so changes during this pass set
        // fresh bits and schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OcrListViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAllSelected = null;
        java.lang.Boolean viewModelIsAllSelectedGet = null;
        boolean viewModelIsAllSelectedGetBooleanCast = false;
        int viewModelIsAllSelectedIcon = 0;
        androidx.databinding.ObservableField<NativeAd> viewModelRewardedAd = null;
        NativeAd viewModelRewardedAdGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBatchMode = null;
        java.lang.Boolean viewModelIsBatchModeGet = null;
        boolean viewModelIsBatchModeGetBooleanCast = false;
        int viewModelIsBatchModeViewGONEViewVISIBLE = 0;
        int viewModelIsBatchModeViewVISIBLEViewGONE = 0;
        LiveData<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelLabelGetValue = null;
        java.lang.String viewModelLabelTitleTextResourcesGetStringViewModelLabel = null;
        androidx.databinding.ObservableArrayList<RecognitionItemViewModel> viewModelItems = null;
        int viewModelItemsSize = 0;
        boolean viewModelItemsSizeInt0 = false;
        int viewModelItemsSizeInt0ViewGONEViewVISIBLE = 0;
        OcrListViewModel.ClickHandlers viewModelClickHandlers = null;
        android.view.View.OnClickListener viewModelClickHandlersExportClick = null;
        android.view.View.OnClickListener viewModelClickHandlersGridToggleClick = null;
        android.view.View.OnClickListener viewModelClickHandlersSelectAllClick = null;
        android.view.View.OnClickListener viewModelClickHandlersCloseDialogClick = null;
        android.view.View.OnClickListener viewModelClickHandlersTakePhotoClick = null;
        android.view.View.OnClickListener viewModelClickHandlersAddClick = null;
        android.view.View.OnClickListener viewModelClickHandlersAlbumClick = null;
        android.view.View.OnClickListener viewModelClickHandlersExitBatchClick = null;
        android.view.View.OnClickListener viewModelClickHandlersEnterBatchClick = null;
        android.view.View.OnClickListener viewModelClickHandlersClearClick = null;

        // 0x7f is the seven bits 0x1–0x40. Each block below runs when its own value's bit, the
        // view model bit 0x20 or the full bit 0x40 is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAllSelected
                        viewModelIsAllSelected = viewModel.isAllSelected();
                    }
                    updateRegistration(0, viewModelIsAllSelected);


                    if (viewModelIsAllSelected != null) {
                        // read viewModel.isAllSelected.get()
                        viewModelIsAllSelectedGet = viewModelIsAllSelected.get();
                    }


                    // safeUnbox turns a null Boolean, from a missing field or an unset value, into
                    // false, so the icon falls back to ic_select_all_off.
                    viewModelIsAllSelectedGetBooleanCast = ViewDataBinding.safeUnbox(viewModelIsAllSelectedGet);
                // These extra bits change only the local dirtyFlags copy; mDirtyFlags is not
                // touched.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsAllSelectedGetBooleanCast) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.isAllSelected.get() ? R.mipmap.ic_select_all_on : R.mipmap.ic_select_all_off
                    viewModelIsAllSelectedIcon = ((viewModelIsAllSelectedGetBooleanCast) ? (R.mipmap.ic_select_all_on) : (R.mipmap.ic_select_all_off));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // The native ad field is read through getNativeAd; a null view model or field
                    // leaves the ad null.
                    if (viewModel != null) {
                        // read viewModel.rewardedAd
                        viewModelRewardedAd = viewModel.getNativeAd();
                    }
                    updateRegistration(1, viewModelRewardedAd);


                    if (viewModelRewardedAd != null) {
                        // read viewModel.rewardedAd.get()
                        viewModelRewardedAdGet = viewModelRewardedAd.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBatchMode
                        viewModelIsBatchMode = viewModel.isBatchMode();
                    }
                    updateRegistration(2, viewModelIsBatchMode);


                    if (viewModelIsBatchMode != null) {
                        // read viewModel.isBatchMode.get()
                        viewModelIsBatchModeGet = viewModelIsBatchMode.get();
                    }


                    // A null isBatchMode field or value unboxes to false, which picks the
                    // non-batch visibilities.
                    viewModelIsBatchModeGetBooleanCast = ViewDataBinding.safeUnbox(viewModelIsBatchModeGet);
                if((dirtyFlags & 0x64L) != 0) {
                    // True sets 0x1000 and 0x4000, false sets 0x800 and 0x2000: one bit per
                    // derived visibility value, again only in the local copy.
                    if(viewModelIsBatchModeGetBooleanCast) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.isBatchMode.get() ? View.GONE : View.VISIBLE
                    viewModelIsBatchModeViewGONEViewVISIBLE = ((viewModelIsBatchModeGetBooleanCast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isBatchMode.get() ? View.VISIBLE : View.GONE
                    viewModelIsBatchModeViewVISIBLEViewGONE = ((viewModelIsBatchModeGetBooleanCast) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a label value of "3" makes the title the ocr_remaining string followed
            // directly by 3. If the LiveData holds no value, getValue gives null and the text ends
            // in the letters null.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getCountText();
                    }
                    updateLiveDataRegistration(3, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.label.getValue()
                        viewModelLabelGetValue = viewModelLabel.getValue();
                    }


                    // read (string R.string.ocr_remaining) + (viewModel.label.getValue())
                    viewModelLabelTitleTextResourcesGetStringViewModelLabel = (titleText.getResources().getString(R.string.ocr_remaining)) + (viewModelLabelGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getOcrItems();
                    }
                    updateRegistration(4, viewModelItems);


                    // Example: 3 items gives true and contentGroup GONE. An empty list, a null
                    // list or a null view model gives size 0 and contentGroup VISIBLE.
                    if (viewModelItems != null) {
                        // read viewModel.items.size()
                        viewModelItemsSize = viewModelItems.size();
                    }


                    // read (viewModel.items.size()) > (0)
                    viewModelItemsSizeInt0 = (viewModelItemsSize) > (0);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelItemsSizeInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read (viewModel.items.size()) > (0) ? View.GONE : View.VISIBLE
                    viewModelItemsSizeInt0ViewGONEViewVISIBLE = ((viewModelItemsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Click handlers are plain values, not observed, so they are re-read only when the
            // view model changes or everything is invalidated. A null handler object leaves all
            // ten listeners null.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickHandlers
                        viewModelClickHandlers = viewModel.getClickHandlers();
                    }


                // The exportClick local is filled from getTrashClick and ends up on iconTwo.
                if (viewModelClickHandlers != null) {
                    // read viewModel.clickHandlers.exportClick
                    viewModelClickHandlersExportClick = viewModelClickHandlers.getTrashClick();
                    // read viewModel.clickHandlers.gridToggleClick
                    viewModelClickHandlersGridToggleClick = viewModelClickHandlers.getGridToggleClick();
                    // read viewModel.clickHandlers.selectAllClick
                    viewModelClickHandlersSelectAllClick = viewModelClickHandlers.getSelectAllClick();
                    // read viewModel.clickHandlers.closeDialogClick
                    viewModelClickHandlersCloseDialogClick = viewModelClickHandlers.getCloseDialogClick();
                    // read viewModel.clickHandlers.takePhotoClick
                    viewModelClickHandlersTakePhotoClick = viewModelClickHandlers.getTakePhotoClick();
                    // read viewModel.clickHandlers.addClick
                    viewModelClickHandlersAddClick = viewModelClickHandlers.getAddClick();
                    // read viewModel.clickHandlers.albumClick
                    viewModelClickHandlersAlbumClick = viewModelClickHandlers.getAlbumClick();
                    // read viewModel.clickHandlers.exitBatchClick
                    viewModelClickHandlersExitBatchClick = viewModelClickHandlers.getExitBatchClick();
                    // read viewModel.clickHandlers.enterBatchClick
                    viewModelClickHandlersEnterBatchClick = viewModelClickHandlers.getEnterBatchClick();
                    // read viewModel.clickHandlers.clearClick
                    viewModelClickHandlersClearClick = viewModelClickHandlers.getClearClick();
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Passes super.rootLayout, the current NativeAd (possibly null), true and
            // R.layout.layout_native_ad_banner to showGPNativeBannerAd. This reruns only when the
            // ad field, the view model or everything changes.
            BindingAdapterManagers.showGPNativeBannerAd(super.rootLayout, viewModelRewardedAdGet, ViewDataBinding.safeUnbox(Boolean.TRUE), R.layout.layout_native_ad_banner);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Null listeners clear earlier ones. clearClick goes to both iconSix and subtitleText,
            // and super.titleText, not this.titleText, gets the exit-batch click.
            this.iconOne.setOnClickListener(viewModelClickHandlersCloseDialogClick);
            this.iconTwo.setOnClickListener(viewModelClickHandlersExportClick);
            this.iconThree.setOnClickListener(viewModelClickHandlersAddClick);
            this.iconFour.setOnClickListener(viewModelClickHandlersGridToggleClick);
            this.iconFive.setOnClickListener(viewModelClickHandlersSelectAllClick);
            this.iconSix.setOnClickListener(viewModelClickHandlersClearClick);
            this.iconEight.setOnClickListener(viewModelClickHandlersEnterBatchClick);
            this.iconNine.setOnClickListener(viewModelClickHandlersAlbumClick);
            super.titleText.setOnClickListener(viewModelClickHandlersExitBatchClick);
            this.subtitleText.setOnClickListener(viewModelClickHandlersClearClick);
            this.arrowImage.setOnClickListener(viewModelClickHandlersTakePhotoClick);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Batch mode true shows iconTwo and moreGroup and hides iconFour and emptyGroup; false
            // does the reverse.
            this.iconTwo.setVisibility(viewModelIsBatchModeViewVISIBLEViewGONE);
            this.iconFour.setVisibility(viewModelIsBatchModeViewGONEViewVISIBLE);
            this.emptyGroup.setVisibility(viewModelIsBatchModeViewGONEViewVISIBLE);
            this.moreGroup.setVisibility(viewModelIsBatchModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Applies the mipmap resource id chosen from isAllSelected above.
            BindingAdapterManagers.setSrc(this.iconFive, viewModelIsAllSelectedIcon);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Visible only while the item count is 0, per the size test above.
            this.contentGroup.setVisibility(viewModelItemsSizeInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Writes the combined count text to this.titleText, the slot 7 view, not the inherited
            // one.
            TextViewBindingAdapter.setText(this.titleText, viewModelLabelTitleTextResourcesGetStringViewModelLabel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isAllSelected
        flag 1 (0x2L): viewModel.rewardedAd
        flag 2 (0x4L): viewModel.isBatchMode
        flag 3 (0x8L): viewModel.label
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isAllSelected.get() is false
        flag 8 (0x100L): viewModel.isAllSelected.get() is true
        flag 9 (0x200L): (viewModel.items.size()) > (0) is false
        flag 10 (0x400L): (viewModel.items.size()) > (0) is true
        flag 11 (0x800L): viewModel.isBatchMode.get() is false
        flag 12 (0x1000L): viewModel.isBatchMode.get() is true
        flag 13 (0x2000L): viewModel.isBatchMode.get() is false
        flag 14 (0x4000L): viewModel.isBatchMode.get() is true
    flag mapping end*/
}
