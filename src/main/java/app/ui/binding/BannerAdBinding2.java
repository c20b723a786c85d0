/*
 * Data-binding class that shows a native ad in a layout and wires a close button to the view
 * model's close listener. Dirty bits record what changed: 0x1 for the observed ad field, 0x2 for a
 * new view model set via setAdState, and 0x4 for invalidateAll. executeBindings snapshots and
 * clears the bits, then rebinds only the parts whose bits are set. The ad field is watched through
 * registration slot 0, which feeds onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

import com.google.android.gms.ads.nativead.NativeAd;
import app.doc.importer.SplashViewModel;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class BannerAdBinding2 extends ToolbarBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView bannerImage;

    public BannerAdBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects the layout's three views into an array, and the next constructor
        // reads indexes 0 to 2 from it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public BannerAdBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (LinearLayout) bindings[2]
        );
        // This class's own rootLayout hides the superclass field, so super.rootLayout is needed to
        // reach the inherited one.
        super.rootLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[1];
        this.bannerImage.setTag(null);
        // invalidateAll replaces the initial -1 flag value with 0x4. Because 0x4 passes both the
        // 0x7 and 0x6 tests, the first binding pass sets both the ad and the close listener.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeField((ObservableField<NativeAd>) object, fieldId);
            }
            default:
                return false;
        }
    }

    public final boolean onChangeField(ObservableField<NativeAd> field, int fieldId) {
        // Only fieldId 0 marks the ad as dirty; changes reported under other property ids return
        // false, so the framework schedules no rebind for them.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NativeAd nativeField = null;
        SplashViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelCloseHandlerListener = null;
        SplashViewModel.CloseHandler viewModelCloseHandler = null;
        ObservableField<NativeAd> viewModelAdField = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The close listener is reread only when 0x2 or 0x4 is set, so a change to the ad
            // field alone (0x1) leaves the button's listener as it was.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.closeHandler
                    viewModelCloseHandler = viewModel.getCloseHandler();
                }


                if (viewModelCloseHandler != null) {
                    // read viewModel.closeHandler.listener
                    viewModelCloseHandlerListener = viewModelCloseHandler.getCloseAd();
                }
            }
            if (viewModel != null) {
                // read viewModel.adField
                viewModelAdField = viewModel.getAdField();
            }
            // Registering slot 0 on every pass keeps the observation on the current view model's
            // ad field; when the view model or its field is null, the slot is cleared.
            updateRegistration(0, viewModelAdField);


            if (viewModelAdField != null) {
                // read viewModel.adField.get()
                nativeField = viewModelAdField.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit; nativeField stays null when there is no view model or ad
            // field.
            BindingAdapterManagers.showGPNativeBannerAd(super.rootLayout, nativeField, ViewDataBinding.safeUnbox(true), R.layout.layout_native_ad_full);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.bannerImage.setOnClickListener(viewModelCloseHandlerListener);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.nativeAdViewModel is handled. Other ids return false so the caller knows the variable was not
        // set.
        if (BR.nativeAdViewModel == variableId) {
            setAdState((SplashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * viewModel is the inherited binding variable. Bit 0x2 makes the next pass update both the ad
     * and the close listener, and notifyPropertyChanged tells observers of this binding that the
     * variable changed.
     */
    public void setAdState(@Nullable SplashViewModel AdState) {
        viewModel = AdState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nativeAdViewModel);
        super.requestRebind();
    }
}
