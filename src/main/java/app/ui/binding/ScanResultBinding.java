/*
 * Binds a saved-scan screen to a FilesPageViewModel. On each rebind it reads the model's loading
 * flag, document name, native-ad holder, enabled flag and click handlers, then updates the title,
 * the visibility of the content group and a card view, the card background, the ad banner and five
 * icon listeners. setViewModel and the four observables registered in executeBindings set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the views tied to set bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.doc.importer.FilesPageViewModel;

import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

import androidx.databinding.DataBindingComponent;

public class ScanResultBinding extends ListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list view and top divider are found by id and placed in slots 10 and 11 of the
        // twelve-slot array.
        sViewsWithIds.put(R.id.list_view, 10);
        sViewsWithIds.put(R.id.top_divider, 11);
    }
    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Group contentGroup;
    // dirty flag
    public long mDirtyFlags = -1;

    public ScanResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ScanResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are used; the remaining views, including the list view and divider
        // found by id, go to the superclass by slot index.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[5]
        );
        // Tags are cleared on both the superclass and the subclass fields of the same name,
        // because they are different view objects.
        super.rootLayout.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.contentGroup = (Group) bindings[6];
        this.contentGroup.setTag(null);
        super.titleText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only fileViewModel is accepted; other ids return false and leave the binding unchanged.
        if (BR.fileViewModel == variableId) {
            setViewModel((FilesPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 is loading, 1 the document name, 2 the ad
        // holder and 3 the enabled flag. A true result schedules a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeLoading((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeAd((ObservableField<com.google.android.gms.ads.nativead.NativeAd>) object, fieldId);
            }
            case 3: {
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every branch mask, so overwriting earlier bits still rebinds every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public final boolean onChangeLoading(ObservableBoolean ObservableBoolean, int fieldId) {
        // Only field id 0, the whole-value change an observable reports on set, marks the bit;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAd(ObservableField<com.google.android.gms.ads.nativead.NativeAd> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEnabled(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FilesPageViewModel viewModel) {
        // Bit 0x10 makes the next pass re-read and re-register all four observables on the new
        // model; a null model resets every view to its default.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fileViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so changes made during the pass mark
            // bits for the next one.
            mDirtyFlags = 0;
        }
        // observable values
        boolean loading = false;
        int cardBgRes = 0;
        int contentGroupVisible = 0;
        int cardLayoutVisible = 0;
        boolean enabled = false;
        View.OnClickListener handlerCheck = null;
        View.OnClickListener handlerDelete = null;
        View.OnClickListener handlerMore = null;
        View.OnClickListener handlerAction = null;
        View.OnClickListener handlerShare = null;
        String titleText = null;
        com.google.android.gms.ads.nativead.NativeAd ad = null;
        FilesPageViewModel _viewModel = this.viewModel;

        // Each branch needs its own bit, 0x10 or 0x20. A new ad alone sets 0x4: 0x4 & 0x34 is
        // non-zero, so the banner is redone, while the loading, title, enabled and handler
        // branches are skipped.
        if ((0x3fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read [xxxxx.getLoading()]
                ObservableBoolean getLoading = null;
                if (_viewModel != null) {
                    getLoading = _viewModel.getLoadingFlag();
                }
                // Loading true hides the content group and shows super.titleText; false, or no
                // model, does the reverse.
                updateRegistration(0, getLoading);
                loading = false;
                if (getLoading != null) {
                    // read [xxxxx.getLoading()]
                    loading = getLoading.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= loading ? 0x80L : 0x40L;
                    dirtyFlags |= loading ? 0x200L : 0x100L;
                }
                // read [xxxxx.getLoading() ? View.GONE : View.VISIBLE]
                contentGroupVisible = ((loading) ? (View.GONE) : (View.VISIBLE));
                // read [xxxxx.getLoading() ? View.VISIBLE : View.GONE]
                cardLayoutVisible = ((loading) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // read [xxxxx.getHandlers()]
                FilesPageViewModel.ClickHandlers handlers = null;
                if (_viewModel != null) {
                    // Handlers are read only on a new model or a full invalidate. With no model,
                    // every icon listener is cleared to null.
                    handlers = _viewModel.getClickHandlers();
                }

                if (handlers != null) {
                    handlerShare = handlers.getImportListener();
                    handlerCheck = handlers.getCameraListener();
                    handlerDelete = handlers.getCancelListener();
                    handlerMore = handlers.getShareListener();
                    handlerAction = handlers.getRenameListener();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read [xxxxx.getTitleText()]
                ObservableField<String> getTitleText = null;
                if (_viewModel != null) {
                    // The title comes from the document name; with no model it stays null and the
                    // text view is given null.
                    getTitleText = _viewModel.getDocName();
                }
                updateRegistration(1, getTitleText);
                if (getTitleText != null) {
                    // read [xxxxx.getTitleText()]
                    titleText = getTitleText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read [xxxxx.getAd()]
                ObservableField<com.google.android.gms.ads.nativead.NativeAd> getAd = null;
                if (_viewModel != null) {
                    getAd = _viewModel.getAdState();
                }
                // Slot 2 watches the ad holder, so a new ad triggers the banner step; a missing
                // holder passes a null ad to the adapter.
                updateRegistration(2, getAd);
                if (getAd != null) {
                    // read [xxxxx.getAd()]
                    ad = getAd.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read [xxxxx.getEnabled()]
                ObservableBoolean getEnabled = null;
                if (_viewModel != null) {
                    getEnabled = _viewModel.getEnabledFlag();
                }
                updateRegistration(3, getEnabled);
                enabled = false;
                if (getEnabled != null) {
                    // read [xxxxx.getEnabled()]
                    enabled = getEnabled.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= enabled ? 0x800L : 0x400L;
                }
                // Enabled gives the enabled card background; disabled, or no model, gives the
                // disabled one.
                cardBgRes = ((enabled) ? (R.drawable.bg_card_enabled) : (R.drawable.bg_card_disabled));
            }
        }
        // batch bindings
        if ((dirtyFlags & 0x34L) != 0) {
            // safeUnbox(true) is simply true; the banner goes into the superclass rootLayout with
            // the banner layout resource.
            BindingAdapterManagers.showGPNativeBannerAd(super.rootLayout, ad, ViewDataBinding.safeUnbox(true), R.layout.layout_native_ad_banner);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Each icon gets the listener held in its local: one camera, two cancel, three import,
            // four rename, five share.
            this.iconOne.setOnClickListener(handlerCheck);
            this.iconTwo.setOnClickListener(handlerDelete);
            this.iconThree.setOnClickListener(handlerShare);
            this.iconFour.setOnClickListener(handlerAction);
            this.iconFive.setOnClickListener(handlerMore);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.contentGroup.setVisibility(contentGroupVisible);
            // Visibility goes to the superclass titleText, while the title string went to
            // this.titleText.
            super.titleText.setVisibility(cardLayoutVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The card background goes on the same superclass titleText whose visibility follows
            // loading.
            BindingAdapterManagers.setBg(super.titleText, cardBgRes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): titleText
        flag 2 (0x4L): ad
        flag 3 (0x8L): enabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
