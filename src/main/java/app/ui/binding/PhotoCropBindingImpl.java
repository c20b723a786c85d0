/*
 * Binds an AdjustViewModel to the photo crop layout: the page counter text, the crop view's image
 * and filter, the native ad container, and the save and reset click listeners. Changes arrive as
 * dirty bits from observable callbacks through onFieldChange, from setViewModel, or from
 * invalidateAll, and each of these requests a rebind. executeBindings later takes and clears the
 * bits under the object's lock. It reads only the view model values whose group mask matches,
 * re-registers the observables it read, and then pushes those values into the views.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.model.DocItem;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

import java.util.ArrayList;

import com.google.android.gms.ads.nativead.NativeAd;
import app.doc.importer.AdjustViewModel;

/**
 * Dirty bits are 0x1 selectedFilterType, 0x2 currentImgIndex, 0x4 the native ad field, 0x8
 * currentImgPath, 0x10 a new view model and 0x20 full invalidation. Each mask in executeBindings
 * pairs a view with the bits that feed it, and every mask includes 0x10 and 0x20.
 */
public class PhotoCropBindingImpl extends PhotoCropBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the filter list is looked up by id, into slot 6. It has no bound values, so executeBindings
    // never touches it.
    sViewsWithIds.put(R.id.rv_filters_view, 6);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final TextView mboundView2;

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x20, which is
   * still inside every group mask.
   */
  public long mDirtyFlags = -1L;

  public PhotoCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a seven-slot array from the view tree, and the other constructor casts
    // each slot by its index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public PhotoCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 4 matches the observable indices 0 to 3 handled in onFieldChange.
    super(bindingComponent, root, 4, (LinearLayout) bindings[4], (CropImageView) bindings[5],
        (ImageView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[3]);
    // mapBindings located these views through their binding tags, so the tags are cleared once the
    // references are stored; the id-mapped filter list is not touched.
    this.adContainer.setTag(null);
    this.cropImageView.setTag(null);
    this.rightIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.textPositionDocImg.setTag(null);
    setRootTag(root);
    // invalidateAll sets 0x20 and requests a rebind, so the first executeBindings fills every
    // bound view.
    invalidateAll();
  }

  /**
   * These indices are the first arguments executeBindings passes to updateRegistration: 0 is selectedFilterType, 1
   * currentImgIndex, 2 nativeAd, 3 currentImgPath. Any other index returns false.
   */
  @Override
  public boolean onFieldChange(int index, Object obj, int i) {
    switch (index) {
      case 0 :
        return onChangePosition((ObservableInt) obj, i);
      case 1 :
        return onChangeTotal((ObservableInt) obj, i);
      case 2 :
        return onChangeItemList((ObservableField<NativeAd>) obj, i);
      case 3 :
        return onChangeTitle((ObservableField<String>) obj, i);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than BR.adjustViewModel returns false and leaves the binding unchanged. A null
    // variable is accepted and clears the view model.
    if (BR.adjustViewModel == variableId) {
      setViewModel((AdjustViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Handles index 0, selectedFilterType. Field id 0 is the whole-value change an ObservableInt
   * reports on set, and only that id marks bit 0x1, which the 0x39 mask turns into a new
   * showCropPhoto call.
   */
  public final boolean onChangePosition(ObservableInt Position, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * This replaces the pending flags with 0x20 rather than ORing it in. Because every group mask
   * holds that bit, the next pass recomputes and reapplies all values.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * Handles index 3, currentImgPath. Bit 0x8 is covered only by the 0x39 and 0x3f masks, so a new
   * path reloads the crop view and nothing else.
   */
  public final boolean onChangeTitle(ObservableField<String> title, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Handles index 1, currentImgIndex. Among the view masks, bit 0x2 falls only in 0x32, so only
   * the page counter text is rebuilt.
   */
  public final boolean onChangeTotal(ObservableInt Total, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * The field is written before the lock is taken. Bit 0x10 then makes the next pass re-read every
   * view model value and register listeners on the new model's observables.
   */
  public void setViewModel(@Nullable AdjustViewModel ViewModel) {

    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    // BR.adjustViewModel is the same variable id setVariable accepts.
    notifyPropertyChanged(BR.adjustViewModel);
    super.requestRebind();
  }

  /**
   * Handles index 2, the native ad field. Bit 0x4 is in 0x34 only among the view masks, so only
   * the ad container is refreshed.
   */
  public final boolean onChangeItemList(
      ObservableField<NativeAd> itemList, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags under the lock means any change that lands during this pass
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading the field once into a local keeps the whole pass on one view model.
    AdjustViewModel viewModel = mViewModel;
    String textStr;
    View.OnClickListener viewModelClickHandlersOnResetClickListener;
    int selectedFilterTypeGet;
    String viewModelCurrentImgPath;
    NativeAd itemList;
    View.OnClickListener viewModelClickHandlersOnSaveClickListener;

    // Values are gathered only when a tracked bit is set. Otherwise every local gets a null or 0
    // default that no later step applies, since each apply step checks a mask inside 0x3f.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x32L) != 0) {
        DocItem docItem;
        ObservableInt currentImgIndex;
        if (viewModel != null) {
          docItem = viewModel.getDocItem();
          currentImgIndex = viewModel.getCurrentImgIndex();
        } else {
          docItem = null;
          currentImgIndex = null;
        }
        // Registering even a null observable keeps slot 1 in step with the current view model and
        // drops any listener on an earlier model's index.
        updateRegistration(1, currentImgIndex);
        ArrayList<String> docItemImgList;
        // Only the list size is used, and the list is not observed. A changed page count therefore
        // shows only when the index, the view model or a full invalidation triggers this block.
        if (docItem != null) {
          docItemImgList = docItem.getImgList();
        } else {
          docItemImgList = null;
        }
        // With index 2 and five images the text becomes "3/5"; with no view model both values
        // default to 0, giving "1/0".
        int currentImgIndexGet = currentImgIndex != null ? currentImgIndex.get() : 0;
        int docItemTotal = docItemImgList != null ? docItemImgList.size() : 0;
        int pageNumber = currentImgIndexGet + 1;
        String docItemTotalStr = String.valueOf(docItemTotal);
        String pageNumberStr = String.valueOf(pageNumber) + "/";
        // "current/total" page text
        textStr = pageNumberStr + docItemTotalStr;
      } else {
        textStr = null;
      }
      // The listeners come from the view model's ClickHandlers and change only with the model
      // itself, so only bits 0x10 and 0x20 make the pass reread them.
      if ((dirtyFlags & 0x30L) != 0) {
        AdjustViewModel.ClickHandlers clickHandlers;
        if (viewModel != null) {
          clickHandlers = viewModel.getClickHandlers();
        } else {
          clickHandlers = null;
        }
        if (clickHandlers != null) {
          viewModelClickHandlersOnSaveClickListener = clickHandlers.getSaveClickListener();
          viewModelClickHandlersOnResetClickListener = clickHandlers.getResetClickListener();
        } else {
          viewModelClickHandlersOnResetClickListener = null;
          viewModelClickHandlersOnSaveClickListener = null;
        }
      } else {
        viewModelClickHandlersOnResetClickListener = null;
        viewModelClickHandlersOnSaveClickListener = null;
      }
      // The filter type and image path feed one showCropPhoto call, so a change to either (bit 0x1
      // or 0x8) reloads both. Without a view model the call gets filter 0 and a null path.
      if ((dirtyFlags & 0x39L) != 0) {
        ObservableInt selectedFilterType;
        ObservableField<String> currentImgPath;
        if (viewModel != null) {
          selectedFilterType = viewModel.getSelectedFilterType();
          currentImgPath = viewModel.getCurrentImgPath();
        } else {
          selectedFilterType = null;
          currentImgPath = null;
        }
        // Slots 0 and 3 are refreshed together because this block reads both observables.
        updateRegistration(0, selectedFilterType);
        updateRegistration(3, currentImgPath);
        selectedFilterTypeGet = selectedFilterType != null ? selectedFilterType.get() : 0;
        viewModelCurrentImgPath = currentImgPath != null ? currentImgPath.get() : null;
      } else {
        viewModelCurrentImgPath = null;
        selectedFilterTypeGet = 0;
      }
      // A missing model or an empty field leaves the ad null, and that null is passed on to the
      // adapter as is.
      if ((dirtyFlags & 0x34L) != 0) {
        ObservableField<NativeAd> nativeAd;
        if (viewModel != null) {
          nativeAd = viewModel.getNativeAd();
        } else {
          nativeAd = null;
        }
        updateRegistration(2, nativeAd);
        if (nativeAd != null) {
          itemList = nativeAd.get();
        } else {
          itemList = null;
        }
      } else {
        itemList = null;
      }
    } else {
      viewModelClickHandlersOnSaveClickListener = null;
      textStr = null;
      viewModelClickHandlersOnResetClickListener = null;
      viewModelCurrentImgPath = null;
      selectedFilterTypeGet = 0;
      itemList = null;
    }

    if ((dirtyFlags & 0x34L) != 0) {
      // The Boolean.TRUE argument unboxes to true. The ad, possibly null, goes to
      // showGPNativeBannerAd together with the banner layout resource.
      BindingAdapterManagers.showGPNativeBannerAd(this.adContainer, itemList,
          ViewDataBinding.safeUnbox(Boolean.TRUE), R.layout.layout_native_ad_banner);
    }
    if ((dirtyFlags & 0x39L) != 0) {
      BindingAdapterManagers.showCropPhoto(this.cropImageView, selectedFilterTypeGet, viewModelCurrentImgPath);
    }
    // rightIcon gets the save listener and the second bound TextView gets the reset listener. Both
    // become null when the model or its handlers are missing, which clears any earlier listeners.
    if ((dirtyFlags & 0x30L) != 0) {
      this.rightIcon.setOnClickListener(viewModelClickHandlersOnSaveClickListener);
      this.mboundView2.setOnClickListener(viewModelClickHandlersOnResetClickListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPositionDocImg, textStr);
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
