/*
 * Binds a TranslatorViewModel to the search screen in both directions: the search query LiveData
 * fills the EditText, and each edit is written back to that LiveData through searchCallback. The
 * toolbar actions supply the click listeners for the clear and back buttons. setViewModel,
 * invalidateAll and LiveData changes only set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and refreshes what they select. The bits are 0x1 for a
 * changed query value, 0x2 for a new view model and 0x4 for a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.doc.importer.TranslatorViewModel;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

public class SearchFragmentBindingImpl extends SearchFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shadowView, 4);
    sViewsWithIds.put(R.id.touchMask, 5);
    sViewsWithIds.put(R.id.maskView, 6);
    // Indices 4 to 7 are looked up by id. Indices 0 to 3 come from binding tags, and those are the
    // views whose tags the constructor clears.
    sViewsWithIds.put(R.id.list, 7);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
   */
  public long mDirtyFlags = -1L;

  // Pushes the edited text back into the view model's search query
  public InverseBindingListener searchCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Stores the field's current text as the query. mViewModel is read on every call, so the
      // watcher, installed once, follows later setViewModel calls. With no model or no query
      // LiveData, the edit is dropped.
      final String oldData = TextViewBindingAdapter.getTextString(search);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      TranslatorViewModel viewModel = mViewModel;
      // viewModel.getSearchQuery()
      androidx.lifecycle.MutableLiveData<String> viewModelSearchQuery = null;
      // viewModel.getSearchQuery() != null
      boolean viewModelSearchQueryJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelSearchQuery = viewModel.getSearchQuery();

        viewModelSearchQueryJavaLangObjectNull = (viewModelSearchQuery) != (null);
        if (viewModelSearchQueryJavaLangObjectNull) {
          viewModelSearchQuery.setValue(oldData);
        }
      }
    }
  };

  public SearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots in the bindings array, matching the highest index, 7, used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
        sViewsWithIds));
  }

  public SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot: slot 0 watches the search query LiveData.
    super(bindingComponent, root, 1
        , (View) bindings[4]
        , (EditText) bindings[3]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[7]
        , (ImageView) bindings[1]
        , (View) bindings[5]
        , (View) bindings[6]
        );
    this.search.setTag(null);
    this.clearButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.backButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone selects every group, because masks 0x7 and 0x6 include it. It is also the only
        // bit that installs the text watcher.
        mDirtyFlags = 0x4L;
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
    // BR.selectLanguageViewModel is the binding id of the view model variable
    if (BR.selectLanguageViewModel == variableId) {
      setViewModel((TranslatorViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable TranslatorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 refreshes the text and both button listeners (masks 0x7 and 0x6) but leaves the text
      // watcher as it is.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selectLanguageViewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<String> ViewModelData, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets the bit. A query change then refreshes the text alone, since 0x1 & 0x6
      // is zero.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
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
      dirtyFlags = mDirtyFlags;
      // Swapping the flags under the lock keeps any change that arrives mid-pass for the next
      // pass.
      mDirtyFlags = 0;
    }
    // viewModel.getSearchQuery().getValue()
    String viewModelDataGet = null;
    // viewModel.getToolbarActions()
    TranslatorViewModel.ToolbarActions viewModelToolbarActions = null;
    // viewModelToolbarActions.getCloseClickListener()
    View.OnClickListener viewModelToolbarActionsCloseClickListener = null;
    // viewModel.getSearchQuery()
    androidx.lifecycle.MutableLiveData<String> viewModelSearchQuery = null;
    // viewModel
    TranslatorViewModel viewModel = mViewModel;
    // viewModelToolbarActions.getSearchClickListener()
    View.OnClickListener viewModelToolbarActionsSearchClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
                viewModelSearchQuery = viewModel.getSearchQuery();
        }

        // Re-registers slot 0 on the current model's LiveData, or releases it when the model or
        // LiveData is null; in that case the field is given null text.
        updateLiveDataRegistration(0, viewModelSearchQuery);
        if (viewModelSearchQuery != null) {
                viewModelDataGet = viewModelSearchQuery.getValue();
        }

      if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                    viewModelToolbarActions = viewModel.getToolbarActions();
            }

            if (viewModelToolbarActions != null) {
                    viewModelToolbarActionsSearchClickListener = viewModelToolbarActions.getSearchClickListener();
                    viewModelToolbarActionsCloseClickListener = viewModelToolbarActions.getCloseClickListener();
            }
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: typing "ab" calls searchCallback, which sets the LiveData to "ab". The observer
      // sets bit 0x1, and this line writes "ab" back, which TextViewBindingAdapter.setText skips
      // because the contents already match, so no edit loop starts.
      TextViewBindingAdapter.setText(this.search, viewModelDataGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The watcher is installed only on a full refresh, and later passes leave it in place. This
      // works because searchCallback looks up mViewModel itself.
      TextViewBindingAdapter.setTextWatcher(this.search, null, null, null, searchCallback);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The clear button takes getSearchClickListener and the back button takes
      // getCloseClickListener. With no model or no actions, both listeners are removed.
      this.clearButton.setOnClickListener(viewModelToolbarActionsSearchClickListener);
      this.backButton.setOnClickListener(viewModelToolbarActionsCloseClickListener);
    }
  }
}
