/*
 * Binds a document preview screen to a DocumentPreviewViewModel: a page counter, a title, two
 * click targets and a native ad banner in the header. setViewModel stores the model and requests a
 * rebind. executeBindings then reads the model's observables, registers them in four slots and
 * writes the results to the views. When one of those observables changes, onFieldChange turns its
 * slot into a dirty bit, so the next pass recomputes only the outputs that depend on it. All
 * methods coordinate through mDirtyFlags, which is changed only while holding the object lock.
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
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.nativead.NativeAd;
import app.doc.importer.DocumentPreviewViewModel;
import app.doc.importer.PhotoItemViewModel;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

public class PreviewPageBinding2 extends PagerListBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_rv, 6);
        // Slots 6 and 7 of the mapped array receive the preview_rv list and the indicator pager;
        // the remaining slots come from the layout's binding tags.
        sViewsWithIds.put(R.id.indicator, 7);
    }

    /**
     * Bits: 0x1 selected index, 0x2 title, 0x4 page list, 0x8 current ad, 0x10 new view model,
     * 0x20 invalidateAll; starting at -1 sets every bit, so a pass is pending from the start.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;

    public PreviewPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    /**
     * The 4 passed up is the number of observable slots used by updateRegistration below; slots
     * are cast by position: 0 root, 1 logo image, 2 title, 3 close image, 4 counter text, 5 header
     * layout, 6 list, 7 pager.
     */
    public PreviewPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ViewPager2) bindings[7]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[4]
        );
        this.headerLayout.setTag(null);
        this.logoImage.setTag(null);
        this.closeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.emptyText.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangePageCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangePages((ObservableArrayList<PhotoItemViewModel>) object, fieldId);
            case 3:
                return onChangeStatus((ObservableField<NativeAd>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only a notification with field id 0 sets the title bit and returns true, which lets the
        // base class schedule a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePageCount(ObservableInt PageCount, int fieldId) {
        // Same rule as onChangeTitle, for the selected-index bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatus(ObservableField<NativeAd> Status, int fieldId) {
        // Same rule, for the current-ad bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePages(ObservableArrayList<PhotoItemViewModel> Pages, int fieldId) {
        // Same rule, for the page-list bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // BR.photosViewModel is the view model. Other ids return false.
        if (BR.photosViewModel == variableId) {
            setViewModel((DocumentPreviewViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DocumentPreviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 falls inside every mask in executeBindings, so a new view model refreshes
            // all outputs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.photosViewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x20 also falls inside every mask.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; bits set by a change arriving mid-pass remain for
            // the next pass.
            mDirtyFlags = 0;
        }
        DocumentPreviewViewModel viewModel = this.viewModel;
        NativeAd currentAd = null;
        String pageCountText;
        String viewModelTitleGet;
        android.view.View.OnClickListener logoClickListener;
        android.view.View.OnClickListener closeClickListener;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x35 covers invalidation, a new model, the page list and the selected index,
            // since the counter depends on both observables.
            if ((dirtyFlags & 0x35L) != 0) {
                ObservableInt viewModelPageCount;
                ObservableArrayList<PhotoItemViewModel> viewModelPages;
                if (viewModel != null) {
                    viewModelPageCount = viewModel.getSelectedIndex();
                    viewModelPages = viewModel.getPhotoItems();
                } else {
                    viewModelPageCount = null;
                    viewModelPages = null;
                }
                // Registering a null unhooks that slot, so a replaced model's observables stop
                // driving this binding.
                updateRegistration(0, viewModelPageCount);
                updateRegistration(2, viewModelPages);
                // Missing observables count as 0: a null model yields "1/0", while index 2 with
                // five pages yields "3/5".
                int viewModelPageCountGet = viewModelPageCount != null ? viewModelPageCount.get() : 0;
                int viewModelPagesSize = viewModelPages != null ? viewModelPages.size() : 0;
                String stringValueOfViewModelPagesSize = String.valueOf(viewModelPagesSize);
                // shown as "current/total", the current page counted from 1
                pageCountText = String.valueOf(viewModelPageCountGet + 1) + "/" + stringValueOfViewModelPagesSize;
            } else {
                pageCountText = null;
            }
            // Mask 0x32 covers title changes plus a new model or invalidation.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            // The click handlers are not observed, so only a new model or invalidation (0x30)
            // reloads them; a null model or handler set leaves both listeners null.
            if ((dirtyFlags & 0x30L) != 0) {
                DocumentPreviewViewModel.ClickHandlers viewModelClickHandlers;
                if (viewModel != null) {
                    viewModelClickHandlers = viewModel.getClickHandlers();
                } else {
                    viewModelClickHandlers = null;
                }
                if (viewModelClickHandlers != null) {
                    logoClickListener = viewModelClickHandlers.getDeleteClickListener();
                    closeClickListener = viewModelClickHandlers.getDoneClickListener();
                } else {
                    closeClickListener = null;
                    logoClickListener = null;
                }
            } else {
                closeClickListener = null;
                logoClickListener = null;
            }
            // Mask 0x38 adds the ad bit; currentAd stays null when the model or its field is
            // missing.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<NativeAd> viewModelCurrentAd;
                if (viewModel != null) {
                    viewModelCurrentAd = viewModel.getCurrentAd();
                } else {
                    viewModelCurrentAd = null;
                }
                updateRegistration(3, viewModelCurrentAd);
                if (viewModelCurrentAd != null) {
                    currentAd = viewModelCurrentAd.get();
                }
            }
        } else {
            // No relevant bit is set, so every output stays null, and the same masks below skip
            // applying them.
            currentAd = null;
            pageCountText = null;
            viewModelTitleGet = null;
            closeClickListener = null;
            logoClickListener = null;
        }
        // Each view is written only under the mask used to compute its value, so a value left null
        // by a skipped branch is never applied.
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapterManagers.showGPNativeBannerAd(this.headerLayout, currentAd,
                    ViewDataBinding.safeUnbox(Boolean.TRUE), R.layout.layout_native_ad_banner);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The logo image gets the delete listener and the close image the done listener.
            this.logoImage.setOnClickListener(logoClickListener);
            this.closeImage.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // The counter string goes to emptyText.
            TextViewBindingAdapter.setText(this.emptyText, pageCountText);
        }
    }



}
