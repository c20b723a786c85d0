/*
 * Binds a PreviewPageViewModel to a layout with a banner area, three icons and two action layouts.
 * Dirty bits come from the banner observable through onFieldChange, from setPreviewModel and from
 * invalidateAll, and each path requests a rebind. executeBindings takes and clears the bits under
 * the lock and reads the banner, plus the click handlers when the model changed. It then passes
 * the banner to showGPBannerAd and sets the five click listeners.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

import app.doc.importer.PreviewPageViewModel;

/**
 * Dirty bits are 0x1 the banner field, 0x2 a new view model and 0x4 full invalidation. The banner
 * step reacts to all three bits, while the click listeners react only to 0x2 and 0x4.
 */
public class PreviewPageBindingImpl extends BaseItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 7 to 9 are found by id rather than by tag, so the constructor does not clear their
    // tags.
    sViewsWithIds.put(R.id.view_line, 7);
    sViewsWithIds.put(R.id.selector_text, 8);
    sViewsWithIds.put(R.id.top_divider, 9);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public PreviewPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The ten binding slots hold the root at 0, views 1 to 6 whose tags the constructor clears,
    // and the id-mapped views 7 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public PreviewPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 matches the single observable index 0 in onFieldChange.
    super(bindingComponent, root, 1, (LinearLayout) bindings[1], (View) bindings[9],
        (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[6],
        (LinearLayout) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[8],
        (View) bindings[7]);
    this.selectorLayout.setTag(null);
    this.checkIcon.setTag(null);
    this.deleteIcon.setTag(null);
    this.shareIcon.setTag(null);
    this.actionLayout.setTag(null);
    this.moreLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll sets only 0x4, which both masks cover, so the first pass binds the banner and
    // all the listeners.
    invalidateAll();
  }

  /**
   * Index 0 is the banner field that executeBindings passes to updateRegistration. Any other index returns false.
   */
  @Override
  public boolean onFieldChange(int index, Object variable, int enumType) {
    switch (index) {
      case 0 :
        return onChangepreviewModel((ObservableField<AdView>) variable, enumType);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.homeViewModel is accepted, the same id setPreviewModel passes to notifyPropertyChanged.
    if (BR.homeViewModel == variableId) {
      setPreviewModel((PreviewPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Handles index 0, the banner field. Field id 0 is the whole-value change an ObservableField
   * reports on set, and it marks 0x1, so only the banner is re-sent and the listeners are left
   * alone.
   */
  public final boolean onChangepreviewModel(
      ObservableField<AdView> previewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * This overwrites all pending bits with 0x4. Both masks in executeBindings contain that bit, so
   * no step is skipped.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Stores the model in the inherited mViewModel, then marks 0x2 so the next pass rereads the
   * click handlers and re-registers the new model's banner field.
   */
  public void setPreviewModel(
      @Nullable PreviewPageViewModel previewModel) {
    this.mViewModel = previewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.homeViewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A snapshot of the inherited field, so the pass uses one model throughout.
    PreviewPageViewModel previewModel = mViewModel;
    AdView bannerAdView = null;
    long bannerDirtyFlags = dirtyFlags & 0x7L;
    View.OnClickListener thirdIconClickListener;
    View.OnClickListener secondActionClickListener;
    View.OnClickListener firstIconClickListener;
    View.OnClickListener firstActionClickListener;
    View.OnClickListener secondIconClickListener;

    if (bannerDirtyFlags != 0) {
      PreviewPageViewModel.ClickHandlers clickHandlers = null;
      // Click handlers are fetched only for bits 0x2 or 0x4. After a banner-only change they stay
      // null, but the 0x6 check below then skips the listener step, so the existing listeners
      // remain.
      if ((dirtyFlags & 0x6L) != 0 && previewModel != null) {
        clickHandlers = previewModel.getClickHandlers();
      }
      if (clickHandlers != null) {
        thirdIconClickListener = clickHandlers.getThirdIconClickListener();
        secondActionClickListener = clickHandlers.getSecondActionClickListener();
        firstIconClickListener = clickHandlers.getFirstIconClickListener();
        firstActionClickListener = clickHandlers.getFirstActionClickListener();
        secondIconClickListener = clickHandlers.getSecondIconClickListener();
      } else {
        secondIconClickListener = null;
        thirdIconClickListener = null;
        secondActionClickListener = null;
        firstIconClickListener = null;
        firstActionClickListener = null;
      }
      ObservableField<AdView> bannerAdField;
      if (previewModel != null) {
        bannerAdField = previewModel.getBannerAdView();
      } else {
        bannerAdField = null;
      }
      // Re-registering slot 0 on each pass moves the listener to the current model's banner field,
      // or drops it when there is no model.
      updateRegistration(0, bannerAdField);
      if (bannerAdField != null) {
        bannerAdView = bannerAdField.get();
      }
    } else {
      secondIconClickListener = null;
      thirdIconClickListener = null;
      secondActionClickListener = null;
      firstIconClickListener = null;
      firstActionClickListener = null;
    }

    // A null banner, from a missing model or an empty field, is passed on to showGPBannerAd as is.
    if (bannerDirtyFlags != 0) {
      BindingAdapterManagers.showGPBannerAd(this.selectorLayout, bannerAdView);
    }
    // checkIcon gets the second icon listener, deleteIcon the first, shareIcon the third,
    // actionLayout the first action and moreLayout the second. All of them become null when the
    // model or its handlers are absent.
    if ((dirtyFlags & 0x6L) != 0) {
      this.checkIcon.setOnClickListener(secondIconClickListener);
      this.deleteIcon.setOnClickListener(firstIconClickListener);
      this.shareIcon.setOnClickListener(thirdIconClickListener);
      this.actionLayout.setOnClickListener(firstActionClickListener);
      this.moreLayout.setOnClickListener(secondActionClickListener);
    }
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
}
