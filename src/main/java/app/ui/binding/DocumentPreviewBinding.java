/*
 * Connects a TranslateViewModel to the document preview screen in both directions. Reads go from
 * the editor's LiveData and observable fields into two edit texts, two labels, an ad container and
 * seven click targets. Each block is guarded by a dirty-bit mask, so only views fed by a changed
 * source are touched. Writes go the other way through two InverseBindingListener callbacks, which
 * text watchers fire when the user edits inputTitle or inputBody. setViewModel, the five
 * field-change handlers and invalidateAll only set bits and request a rebind, and executeBindings
 * does the reading and the view updates.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

/**
 * Binds a TranslateViewModel, held in editor, to the document preview layout. Dirty bits 0x1 to
 * 0x10 are observable slots 0 to 4, 0x20 is the editor itself and 0x40 is a full rebind, so 0x7f
 * covers everything.
 */
public class DocumentPreviewBinding extends TextEditorBinding  {

    /**
     * There are no included layouts, so mapBindings has none to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions take slots 13 to 18, after the root at 0 and the
        // bound views at 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_divider, 13);
        sViewsWithIds.put(R.id.layout_holder, 14);
        sViewsWithIds.put(R.id.image_display, 15);
        sViewsWithIds.put(R.id.image_reload, 16);
        sViewsWithIds.put(R.id.layout_editor, 17);
        sViewsWithIds.put(R.id.view_shadow, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.LinearLayout bottomBar;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.RelativeLayout cameraButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout actionContainer;
    @NonNull
    public final android.widget.TextView nameText;
    // Inverse Binding Event Handlers
        public androidx.databinding.InverseBindingListener titleCallback = new androidx.databinding.InverseBindingListener() {
            // Runs on each text change in inputTitle and writes the text into editor's resultText;
            // with a null editor or null LiveData the edit is not stored. The write comes back
            // through slot 1 to setText on inputTitle, which leaves the view alone when the text
            // already matches, so the two do not loop.
            @Override
            public void onChange() {
                // Inverse of editor.resultText.text
                //         is editor.getResultText().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTitle);
                // editor
                app.doc.importer.TranslateViewModel editor = DocumentPreviewBinding.this.editor;
                // editor.getResultText() != null
                boolean editorGetResultTextJavaLangObjectNull = false;
                // editor.getResultText()
                androidx.lifecycle.MutableLiveData<java.lang.String> editorGetResultText = null;
                // editor != null
                boolean editorJavaLangObjectNull = false;

                editorJavaLangObjectNull = (editor) != (null);
                if (editorJavaLangObjectNull) {

                    editorGetResultText = editor.getResultText();

                    editorGetResultTextJavaLangObjectNull = (editorGetResultText) != (null);
                    if (editorGetResultTextJavaLangObjectNull) {

                        editorGetResultText.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        public androidx.databinding.InverseBindingListener subtitleCallback = new androidx.databinding.InverseBindingListener() {
            // Works like titleCallback but copies inputBody's text into editor's inputText, which
            // comes back to inputBody through slot 2.
            @Override
            public void onChange() {
                // Inverse of editor.inputText.text
                //         is editor.getInputText().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputBody);
                // editor
                app.doc.importer.TranslateViewModel editor = DocumentPreviewBinding.this.editor;
                // editor != null
                boolean editorJavaLangObjectNull = false;
                // editor.getInputText()
                androidx.lifecycle.MutableLiveData<java.lang.String> editorGetInputText = null;
                // editor.getInputText() != null
                boolean editorGetInputTextJavaLangObjectNull = false;

                editorJavaLangObjectNull = (editor) != (null);
                if (editorJavaLangObjectNull) {

                    editorGetInputText = editor.getInputText();

                    editorGetInputTextJavaLangObjectNull = (editorGetInputText) != (null);
                    if (editorGetInputTextJavaLangObjectNull) {

                        editorGetInputText.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public DocumentPreviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, indices 0 to 18, with view_shadow at the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public DocumentPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, one for each source watched in executeBindings: four LiveData
        // values and the ad view field.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[18]
            );
        // mapBindings found the bound views by their tags, and these tags are cleared once the
        // views are held in fields.
        this.layoutRoot.setTag(null);
        this.inputTitle.setTag(null);
        this.inputBody.setTag(null);
        this.imageAction.setTag(null);
        this.layoutToolbar.setTag(null);
        // The root and the views in slots 2, 4 to 7 and 11 are declared in this class rather than
        // the base, so they are assigned after super returns.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.bottomBar = (android.widget.LinearLayout) bindings[11];
        this.bottomBar.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.backButton.setTag(null);
        this.cameraButton = (android.widget.RelativeLayout) bindings[4];
        this.cameraButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.actionContainer = (android.widget.RelativeLayout) bindings[6];
        this.actionContainer.setTag(null);
        this.nameText = (android.widget.TextView) bindings[7];
        this.nameText.setTag(null);
        this.imageClose.setTag(null);
        setRootTag(root);
        // The first executeBindings then sets every text, listener and both watchers.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the bits rather than adding to them, which is enough because every
            // mask in executeBindings contains 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings runs, whether the pending bits come from a field, the editor
        // or invalidateAll.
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
        // BR.translateViewModel is the editor variable's id. Any other id returns false so the caller knows this
        // layout does not declare it.
        if (BR.translateViewModel == variableId) {
            setViewModel((app.doc.importer.TranslateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.doc.importer.TranslateViewModel Editor) {
        // 0x20 is in every mask except the watcher block's 0x40, so a new editor refreshes all
        // texts, labels, the ad and the seven listeners.
        this.editor = Editor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged tells anything observing this binding that the variable changed;
        // the views wait for executeBindings.
        notifyPropertyChanged(BR.translateViewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 is resultLanName, 1
        // resultText, 2 inputText, 3 inputLanName and 4 adView.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSummary((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAdViewField((androidx.databinding.ObservableField<com.google.android.gms.ads.AdView>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Marks slot 0, resultLanName, with 0x1. Each of these five handlers accepts only field id
        // 0 and returns false for any other id, leaving the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSummary(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike the other four slots, this one is an ObservableField registered with
     * updateRegistration, not a LiveData, so its changes arrive without a lifecycle owner.
     */
    public final boolean onChangeAdViewField(androidx.databinding.ObservableField<com.google.android.gms.ads.AdView> AdViewField, int fieldId) {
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
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a bit that an observer sets
            // meanwhile survives for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // editor
        app.doc.importer.TranslateViewModel editor = this.editor;
        // editor.resultText value
        java.lang.String editorResultTextText = null;
        // editor != null
        boolean editorJavaLangObjectNull = false;
        // editor.inputText value
        java.lang.String editorInputTextText = null;
        // editor.inputLanName
        androidx.lifecycle.LiveData<java.lang.String> editorInputLanName = null;
        // editor.resultText
        androidx.lifecycle.LiveData<java.lang.String> editorResultText = null;
        // editor.resultLanName
        androidx.lifecycle.LiveData<java.lang.String> editorResultLanName = null;
        // editor.inputText
        androidx.lifecycle.LiveData<java.lang.String> editorInputText = null;
        // editor.resultLanName value
        java.lang.String editorResultLanNameText = null;
        // editor.inputLanName value
        java.lang.String editorInputLanNameText = null;
        // editor.adView
        androidx.databinding.ObservableField<com.google.android.gms.ads.AdView> editorAdView = null;
        // editor.clickHandlers
        app.doc.importer.TranslateViewModel.ClickHandlers editorClickHandlers = null;
        // editor.adView.get()
        com.google.android.gms.ads.AdView editorAdViewGet = null;
        // The seven listeners stay null unless the 0x60 block below reads them, and they are
        // applied only under that same mask.
        android.view.View.OnClickListener editorClickHandlersTranslateClick = null;
        android.view.View.OnClickListener editorClickHandlersSwapClick = null;
        android.view.View.OnClickListener editorClickHandlersTargetListClick = null;
        android.view.View.OnClickListener editorClickHandlersRebackClick = null;
        android.view.View.OnClickListener editorClickHandlersSourceListClick = null;
        android.view.View.OnClickListener editorClickHandlersDoneClick = null;
        android.view.View.OnClickListener editorClickHandlersCopyClick = null;

        // Example: typing in inputBody makes subtitleCallback set inputText, and slot 2 sets 0x4.
        // Of the masks below, only 0x7f and 0x64 match, so only inputText is read again and
        // inputBody's text is set again.
        if ((dirtyFlags & 0x7fL) != 0) {

                // read editor != null
                editorJavaLangObjectNull = (editor) != (null);

            // 0x61 means slot 0 changed, the editor was replaced or everything is invalid; the
            // other source blocks follow the same pattern with their own slot bit.
            if ((dirtyFlags & 0x61L) != 0) {

                if (editorJavaLangObjectNull) {
                    // read editor.resultLanName
                    editorResultLanName = editor.getResultLanName();
                }

                    // Moves slot 0's observation to the current editor's LiveData, or drops it
                    // when that is null; LiveData slots report changes only while the binding has
                    // a lifecycle owner.
                    updateLiveDataRegistration(0, editorResultLanName);

                // A null LiveData or an unset value leaves the label text null.
                if (editorResultLanName != null) {
                    editorResultLanNameText = editorResultLanName.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (editorJavaLangObjectNull) {
                    // read editor.resultText
                    editorResultText = editor.getResultText();
                }

                    updateLiveDataRegistration(1, editorResultText);

                if (editorResultText != null) {
                    editorResultTextText = editorResultText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (editorJavaLangObjectNull) {
                    // read editor.inputText
                    editorInputText = editor.getInputText();
                }

                    updateLiveDataRegistration(2, editorInputText);

                if (editorInputText != null) {
                    editorInputTextText = editorInputText.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (editorJavaLangObjectNull) {
                    // read editor.inputLanName
                    editorInputLanName = editor.getInputLanName();
                }

                    updateLiveDataRegistration(3, editorInputLanName);

                if (editorInputLanName != null) {
                    editorInputLanNameText = editorInputLanName.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (editorJavaLangObjectNull) {
                    // read editor.adView
                    editorAdView = editor.getAdView();
                }

                    updateRegistration(4, editorAdView);

                if (editorAdView != null) {
                    // read editor.adView.get()
                    editorAdViewGet = editorAdView.get();
                }
            }
            // clickHandlers has no watched slot, so only 0x20 or 0x40 reach this block; listeners
            // replaced inside it are not seen until the editor is set again or everything is
            // invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                if (editorJavaLangObjectNull) {
                    // read editor.clickHandlers
                    editorClickHandlers = editor.getClickHandlers();
                }

                // With no editor or no handlers, all seven listeners stay null and are set as
                // null, which removes earlier ones.
                if (editorClickHandlers != null) {
                        editorClickHandlersTranslateClick = editorClickHandlers.getTranslateClick();
                        editorClickHandlersSwapClick = editorClickHandlers.getSwapClick();
                        editorClickHandlersTargetListClick = editorClickHandlers.getTargetListClick();
                        editorClickHandlersRebackClick = editorClickHandlers.getRebackClick();
                        editorClickHandlersSourceListClick = editorClickHandlers.getSourceListClick();
                        editorClickHandlersDoneClick = editorClickHandlers.getDoneClick();
                        editorClickHandlersCopyClick = editorClickHandlers.getCopyClick();
                }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Passes the ad view, or null when the editor or its field is missing, to
            // showGPBannerAd with layoutRoot as the container.
            com.evdabex.project.camerascanner.uitls.BindingAdapterManagers.showGPBannerAd(this.layoutRoot, editorAdViewGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // inputTitle shows resultText, which is also where titleCallback writes, so the two
            // form one two-way pair.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTitle, editorResultTextText);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Watchers are attached only on a full rebind. The callbacks read editor when the
            // text changes, so they follow later editor swaps without being reattached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTitle, null, null, null, titleCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputBody, null, null, null, subtitleCallback);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // inputBody shows inputText, the same value that subtitleCallback writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputBody, editorInputTextText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.imageAction.setOnClickListener(editorClickHandlersSwapClick);
            this.layoutToolbar.setOnClickListener(editorClickHandlersCopyClick);
            this.bottomBar.setOnClickListener(editorClickHandlersTranslateClick);
            this.backButton.setOnClickListener(editorClickHandlersDoneClick);
            this.cameraButton.setOnClickListener(editorClickHandlersSourceListClick);
            this.actionContainer.setOnClickListener(editorClickHandlersTargetListClick);
            this.imageClose.setOnClickListener(editorClickHandlersRebackClick);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // titleText shows inputLanName and nameText below shows resultLanName; each is
            // refreshed only by its own slot bit, the editor bit or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, editorInputLanNameText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, editorResultLanNameText);
        }
    }
}
