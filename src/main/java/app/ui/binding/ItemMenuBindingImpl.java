/*
 * Binds a SettingsViewModel to the menu layout: two switch images follow its import and scan
 * ObservableBooleans, a text view follows its language name, and seven views take click listeners
 * from its ClickHandlers. Changes arrive through setViewModel, invalidateAll or onFieldChange, and
 * each of these only sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads only the view-model parts whose bits are set,
 * re-registers observers for them and pushes the results into the views. The bits are 0x1 for the
 * import flag, 0x2 for the scan flag, 0x4 for the language name, 0x8 for a new view model and 0x10
 * for a full refresh.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.doc.importer.SettingsViewModel;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

public class ItemMenuBindingImpl extends ItemMenuBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 11 of the bindings array is listContent, found by its id rather than by a binding tag.
    sViewsWithIds.put(R.id.listContent, 11);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the flags to the full-refresh bit 0x10.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final RelativeLayout mboundView1;

  @NonNull
  public final RelativeLayout mboundView2;

  @NonNull
  public final RelativeLayout mboundView3;

  public ItemMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the size of the bindings array. Slot 11 comes from sViewsWithIds and the lower slots
    // from the layout's binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes,
        sViewsWithIds));
  }

  public ItemMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable slots used by updateRegistration: slot 0 for import, 1 for
    // scan and 2 for the language name. bindings[2], [4] and [7] are the row containers kept
    // below, so these indices must match the layout.
    super(bindingComponent, root, 3
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        );
    // Clears the binding tag each mapped view carried, so the lookup tags do not stay on the
    // views.
    this.button.setTag(null);
    this.checkformat.setTag(null);
    this.closeButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[4];
    this.mboundView2.setTag(null);
    this.mboundView3 = (RelativeLayout) bindings[7];
    this.mboundView3.setTag(null);
    this.textAllPlaces.setTag(null);
    this.textFiles.setTag(null);
    this.textFolders.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Schedules the first full binding pass; until it runs, the views show only their layout
    // defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment, not an OR, because 0x10 alone selects every group in
        // executeBindings: each mask (0x19, 0x1a, 0x1c, 0x18) includes it.
        mDirtyFlags = 0x10L;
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
    // Returns false for any id other than the view-model id, so the caller learns that this layout
    // has no such variable.
    boolean variableSet = true;
    // BR.settingViewModel is the binding id of the view model variable
    if (BR.settingViewModel == variableId) {
      setViewModel((SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable SettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is part of every mask in executeBindings. A new model therefore refreshes the images,
      // the text and all listeners, and moves the observers onto the new model's fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.settingViewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Returning true tells the framework
    // that a rebind is needed.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelShown((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeViewModelHidden((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelShown(ObservableBoolean ViewModelShown, int fieldId) {
    // Only fieldId 0, a change of the whole observable, sets the bit; any other id is ignored and
    // returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    // Same rule as above, setting 0x4 so that only the textFiles text is refreshed.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelHidden(ObservableBoolean ViewModelHidden, int fieldId) {
    // Sets 0x2, which reaches only the closeButton image group (mask 0x1a).
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping the flags under the lock means a change arriving while the views are being
      // updated sets a fresh bit and is applied on the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel
    SettingsViewModel viewModel = mViewModel;
    // viewModel.getLanguageName().get()
    String viewModelTitleGet = null;
    // image resource chosen by viewModel.getImportEnabled()
    int viewModelShownImage = 0;
    // image resource chosen by viewModel.getScanEnabled()
    int viewModelHiddenImage = 0;
    // listeners from viewModel.getClickHandlers()
    View.OnClickListener viewModelFirstRowClick = null;
    View.OnClickListener viewModelButtonClick = null;
    View.OnClickListener viewModelTitleClick = null;
    View.OnClickListener viewModelAllPlaces = null;
    View.OnClickListener viewModelThirdRowClick = null;
    View.OnClickListener viewModelFolders = null;
    View.OnClickListener viewModelSecondRowClick = null;

    // 0x1f covers every input bit; with none set there is nothing to re-read.
    if ((dirtyFlags & 0x1fL) != 0) {
      // Example: when only the import flag toggles, the flags are 0x1. Since 0x1 & 0x19 is
      // nonzero, this block runs, while 0x1 & 0x1a, 0x1 & 0x18 and 0x1 & 0x1c are all zero, so the
      // scan image, the listeners and the text stay as they are.
      long shownDirty = dirtyFlags & 0x19L;
      if (shownDirty != 0) {
            ObservableBoolean viewModelShown = null;
            if (viewModel != null) {
                    viewModelShown = viewModel.getImportEnabled();
            }
            // Called even with null, so slot 0 stops watching the previous model's field. A null
            // model or field reads as false and shows ic_switch_off.
            updateRegistration(0, viewModelShown);
            boolean viewModelShownGet = false;
            if (viewModelShown != null) {
                    viewModelShownGet = viewModelShown.get();
            }
            if (shownDirty != 0) {
                    dirtyFlags |= viewModelShownGet ? 0x100L : 0x80L;
            }
            viewModelShownImage = viewModelShownGet ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off;
      }

      // Same steps for the scan flag, using slot 1 and driving the closeButton image.
      long hiddenDirty = dirtyFlags & 0x1aL;
      if (hiddenDirty != 0) {
            ObservableBoolean viewModelHidden = null;
            if (viewModel != null) {
                    viewModelHidden = viewModel.getScanEnabled();
            }
            updateRegistration(1, viewModelHidden);
            boolean viewModelHiddenGet = false;
            if (viewModelHidden != null) {
                    viewModelHiddenGet = viewModelHidden.get();
            }
            if (hiddenDirty != 0) {
                    dirtyFlags |= viewModelHiddenGet ? 0x40L : 0x20L;
            }
            viewModelHiddenImage = viewModelHiddenGet ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off;
      }

      // Listeners are plain values and are not observed, so they change only with a new model or a
      // full refresh (0x18).
      if ((dirtyFlags & 0x18L) != 0) {
            SettingsViewModel.ClickHandlers viewModelClickHandlers = null;
            if (viewModel != null) {
                    viewModelClickHandlers = viewModel.getClickHandlers();
            }
            // With no model or no ClickHandlers, every listener stays null and the calls below
            // remove the views' existing listeners.
            if (viewModelClickHandlers != null) {
                    viewModelFirstRowClick = viewModelClickHandlers.getScanSwitchClick();
                    viewModelButtonClick = viewModelClickHandlers.getDismissClick();
                    viewModelTitleClick = viewModelClickHandlers.getClearClick();
                    viewModelAllPlaces = viewModelClickHandlers.getPdfImportClick();
                    viewModelThirdRowClick = viewModelClickHandlers.getLanguageClick();
                    viewModelFolders = viewModelClickHandlers.getOpenExternalClick();
                    viewModelSecondRowClick = viewModelClickHandlers.getImportSwitchClick();
            }
      }

      if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> viewModelTitle = null;
            if (viewModel != null) {
                    viewModelTitle = viewModel.getLanguageName();
            }
            // Slot 2 watches the language name field; with a null model or field, textFiles is set
            // to null.
            updateRegistration(2, viewModelTitle);
            if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
            }
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.button.setOnClickListener(viewModelButtonClick);
      this.mboundView1.setOnClickListener(viewModelFirstRowClick);
      this.mboundView2.setOnClickListener(viewModelSecondRowClick);
      this.mboundView3.setOnClickListener(viewModelThirdRowClick);
      this.textAllPlaces.setOnClickListener(viewModelAllPlaces);
      this.textFolders.setOnClickListener(viewModelFolders);
      this.title.setOnClickListener(viewModelTitleClick);
    }
    // Each view update uses the same mask as the read that produced its value, so a view is
    // written only when its input may have changed.
    if ((dirtyFlags & 0x19L) != 0) {
      BindingAdapterManagers.setSrc(this.checkformat, viewModelShownImage);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      BindingAdapterManagers.setSrc(this.closeButton, viewModelHiddenImage);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.textFiles, viewModelTitleGet);
    }
  }
}
