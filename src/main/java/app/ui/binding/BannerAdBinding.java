/*
 * Binds an OcrDetailViewModel to a layout whose views come from SearchBarBinding, plus four view
 * fields of its own. Setting the view model, or changing any of its four observed fields, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then copies and clears those bits
 * under the object lock and refreshes only the views whose inputs changed. Text typed into
 * editSearch flows back through adTextListener into the view model's resultText, which also feeds
 * editSearch's text. Click listeners, the banner ad and the cover image all come from the same
 * view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

import app.doc.importer.OcrDetailViewModel;

public class BannerAdBinding extends SearchBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have no binding expression fixed slots 10–12 of the 13-slot bindings array.
     * The constructor casts those slots to the parent's two ConstraintLayouts and its shadow View.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layout_root, 10);
        viewIdMap.put(R.id.layout_editor, 11);
        viewIdMap.put(R.id.view_shadow, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LinearLayout footerLayout;
    public BannerAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects root's views into 13 slots: 0–9 from the bound views, whose tags the
        // constructor later clears, and 10–12 through viewIdMap. It then hands the array to the
        // array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, viewIdMap));
    }
    public BannerAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots. executeBindings registers exactly slots 0–3 with
        // updateRegistration, and onFieldChange switches on the same four ids.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.EditText) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.view.View) bindings[12]
                );
        // Each bound view's tag is cleared once the view is captured. Then the root is tagged so
        // the binding can later be found from the view.
        this.layoutHeader.setTag(null);
        this.editSearch.setTag(null);
        this.imageClear.setTag(null);
        this.imageBack.setTag(null);
        this.imageSearch.setTag(null);
        this.layoutContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[5];
        this.coverImage.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Queues the first full bind; until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough here. Every mask tested in executeBindings
            // contains 0x20, so this one bit refreshes all views, including the text watcher that
            // only this bit installs.
            mDirtyFlags = 0x20L;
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
        // Only BR.ocrViewModel is accepted; any other id returns false so the caller knows it did
        // not apply. An object of the wrong type for that id fails with ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.ocrViewModel == variableId) {
            setViewModel((OcrDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OcrDetailViewModel viewModel) {
        // The field is written outside the lock; only the 0x10 bit is guarded. That bit is in
        // every fetch mask, so a new view model re-reads all four fields and the handler, and
        // moves each registration to the new objects.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.ocrViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 adView, 1
        // imagePath, 2 resultText, 3 name. Each case sets that slot's bit (0x1, 0x2, 0x4, 0x8)
        // whatever the handler is called, and a true return makes the binding rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAdView((ObservableField<com.google.android.gms.ads.AdView>) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeName((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSubtitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAdView(ObservableField<com.google.android.gms.ads.AdView> ObservableField, int fieldId) {
        // Only a change reported with property id 0 marks the field dirty; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Slot 1 holds viewModel.imagePath, so this bit leads to the coverImage refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeName(ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Slot 2 holds viewModel.resultText, so this bit re-sets editSearch's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitle(ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Slot 3 holds viewModel.name, so this bit refreshes titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed together under the lock. A change that arrives while views
        // are being updated therefore sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelResultText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        com.google.android.gms.ads.AdView viewModelAdViewGet = null;
        android.view.View.OnClickListener viewModelHandlerOnReidentifyClick = null;
        android.view.View.OnClickListener viewModelHandlerOnTranslateClick = null;
        app.doc.importer.OcrDetailViewModel.ActionHandler viewModelHandler = null;
        java.lang.String viewModelName1 = null;
        android.view.View.OnClickListener viewModelHandlerOnRenameClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImagePath = null;
        android.view.View.OnClickListener viewModelHandlerOnCopyClick = null;
        java.lang.String viewModelImagePathGet = null;
        androidx.databinding.ObservableField<com.google.android.gms.ads.AdView> viewModelAdView = null;
        app.doc.importer.OcrDetailViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelHandlerOnBackClick = null;
        java.lang.String viewModelResultTextGet = null;

        // 0x3f covers all six bits. Each inner block runs when its own value's bit, the view model
        // bit 0x10 or the full bit 0x20 is set. Example: after only resultText changes, dirtyFlags
        // is 0x4, so only the two 0x34 blocks run, reading and applying the new text.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adView
                        viewModelAdView = viewModel.getAdView();
                    }
                    // Moves slot 0's listener onto the field just read, so later set() calls on it
                    // reach onFieldChange. With a null view model the slot is given null.
                    updateRegistration(0, viewModelAdView);


                    if (viewModelAdView != null) {
                        // read viewModel.adView.get()
                        viewModelAdViewGet = viewModelAdView.get();
                    }
            }
            // The handler and its listeners are not observed, so they are re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.handler
                        viewModelHandler = viewModel.getHandler();
                    }


                // With no handler, all five listeners stay null and are set as null below,
                // removing any earlier click actions.
                if (viewModelHandler != null) {
                    // read viewModel.handler.onReidentifyClick
                    viewModelHandlerOnReidentifyClick = viewModelHandler.getOnReidentifyClick();
                    // read viewModel.handler.onRenameClick
                    viewModelHandlerOnRenameClick = viewModelHandler.getOnRenameClick();
                    // read viewModel.handler.onCopyClick
                    viewModelHandlerOnCopyClick = viewModelHandler.getOnCopyClick();
                    // read viewModel.handler.onBackClick
                    viewModelHandlerOnBackClick = viewModelHandler.getOnBackClick();
                    // read viewModel.handler.onTranslateClick
                    viewModelHandlerOnTranslateClick = viewModelHandler.getOnTranslateClick();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imagePath
                        viewModelImagePath = viewModel.getImagePath();
                    }
                    updateRegistration(1, viewModelImagePath);


                    if (viewModelImagePath != null) {
                        // read viewModel.imagePath.get()
                        viewModelImagePathGet = viewModelImagePath.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultText
                        viewModelResultText = viewModel.getResultText();
                    }
                    updateRegistration(2, viewModelResultText);


                    if (viewModelResultText != null) {
                        // read viewModel.resultText.get()
                        viewModelResultTextGet = viewModelResultText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelName1 = viewModelName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the current AdView, which may be null, to showGPBannerAd with layoutHeader as
            // the target.
            BindingAdapterManagers.showGPBannerAd(this.layoutHeader, viewModelAdViewGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs when resultText changes, including changes that adTextListener makes from the
            // user's own typing.
            TextViewBindingAdapter.setText(this.editSearch, viewModelResultTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full refresh, because adTextListener looks up the view model
            // each time it fires and so needs no rebinding when the model changes.
            TextViewBindingAdapter.setTextWatcher(this.editSearch, null, null, null, adTextListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Pairs as written: imageBack gets the rename click, imageClear the back click,
            // imageSearch re-identify, layoutContainer copy and footerLayout translate.
            this.imageBack.setOnClickListener(viewModelHandlerOnRenameClick);
            this.imageClear.setOnClickListener(viewModelHandlerOnBackClick);
            this.imageSearch.setOnClickListener(viewModelHandlerOnReidentifyClick);
            this.layoutContainer.setOnClickListener(viewModelHandlerOnCopyClick);
            this.footerLayout.setOnClickListener(viewModelHandlerOnTranslateClick);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelName1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the imagePath string, possibly null, to setSrc for coverImage.
            BindingAdapterManagers.setSrc(this.coverImage, viewModelImagePathGet);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener adTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies editSearch's current text into viewModel.resultText. If the view model or
            // that field is null, the edit is simply not stored. Setting the field reports slot 2
            // through onFieldChange, which queues the 0x4 text update.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.resultText
            androidx.databinding.ObservableField<java.lang.String> viewModelResultText = null;
            // viewModel.resultText != null
            boolean viewModelResultTextJavaLangObjectNull = false;
            // viewModel
            app.doc.importer.OcrDetailViewModel viewModel = BannerAdBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelResultText = viewModel.getResultText();

                viewModelResultTextJavaLangObjectNull = (viewModelResultText) != (null);
                if (viewModelResultTextJavaLangObjectNull) {




                    viewModelResultText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adView
        flag 1 (0x2L): viewModel.imagePath
        flag 2 (0x4L): viewModel.resultText
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
