/*
 * Concrete binding for a document list item: it locates views in the inflated layout, records
 * which inputs changed as bits in mDirtyFlags, and on each executeBindings pass pushes only the
 * affected values from the DocItemViewModel and its HomeViewModel into the views. setItem and the
 * onChange handlers set bits and request a rebind. executeBindings takes and clears those bits
 * under the lock, reads the models, re-registers the five observables it depends on, then applies
 * text, images, click listeners and visibility. invalidateAll marks everything dirty so the first
 * pass fills every view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.doc.importer.DocItemViewModel;
import app.doc.importer.HomeViewModel;

import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.model.DocItem;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

import java.util.ArrayList;

public class DocumentItemBinding extends DocumentItemBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with IDs but no binding expressions get fixed slots in the bindings array (header
        // background 14, card 15, divider 16), which the second constructor reads back by those
        // indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header_bg, 14);
        sViewsWithIds.put(R.id.card_document, 15);
        sViewsWithIds.put(R.id.view_divider, 16);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout layoutDetail;
    @NonNull
    public final android.widget.ImageView mboundView9;

    public DocumentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 17-slot array: slots 0 to 13 hold
        // expression-bound views and slots 14 to 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DocumentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five observable registrations, 0 to 4, made in
        // executeBindings. Slot 0, the root, becomes layoutCard; slots 15 and 14 go to the base
        // constructor, which does not keep them.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            );
        // Tags set on bound views during inflation are cleared once the views are located, and
        // setRootTag then ties the root to this binding.
        this.imageHeader.setTag(null);
        this.layoutCard.setTag(null);
        this.layoutActions.setTag(null);
        this.mboundView0 = (android.widget.ImageView) bindings[4];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[5];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[6];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[7];
        this.mboundView3.setTag(null);
        this.layoutDetail = (android.widget.LinearLayout) bindings[8];
        this.layoutDetail.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.textTitle.setTag(null);
        this.textDate.setTag(null);
        this.textPageCount.setTag(null);
        this.textName.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings fill every view even before
        // setItem. With item still null, the texts become null, layoutDetail is visible, and
        // layoutActions and the grid thumbnails are gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because 0x40 alone satisfies every mask tested
            // in executeBindings, which makes any other pending bits redundant.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setItem, observable change or invalidateAll until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable BR.docItemViewModel: item
        if (BR.docItemViewModel == variableId) {
            setItem((DocItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is included in every mask that reads item, so the next pass re-reads all
     * item-derived values. notifyPropertyChanged informs observers of the bindable property, and
     * requestRebind schedules that pass.
     */
    public void setItem(@Nullable DocItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.docItemViewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. A true result makes the base class
     * schedule a rebind, and an unknown localFieldId returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration: 0 selectMode, 1 title, 2
        // checked, 3 imgList, 4 gridLayout.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFlagField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeListField((androidx.databinding.ObservableField<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 4 :
                return onChangeGridLayoutField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSelectedField(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        // A fieldId of 0 means the whole observable changed, which is how ObservableBoolean and
        // ObservableField report set(). Any other ID is ignored and returns false, so no rebind is
        // queued. The four handlers below follow the same rule with bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagField(androidx.databinding.ObservableField<java.lang.Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListField(androidx.databinding.ObservableField<java.util.ArrayList<java.lang.String>> List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGridLayoutField(androidx.databinding.ObservableBoolean GridLayout, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so changes that arrive while views are being
        // updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocItemViewModel item = this.item;
        // These defaults are what gets applied when an input is null. Values whose inputs are
        // clean are never applied, because each setter group below tests the same mask that its
        // computation used.
        int listSize = 0;
        int thumbsVisibility = 0;
        int detailVisibility = 0;
        int actionsVisibility = 0;
        int headerIcon = 0;
        int statusIcon = 0;
        String firstThumb = null;
        String formattedDate = null;
        String countText = null;
        String sizeText = null;
        String title = null;
        View.OnClickListener openListener = null;
        View.OnClickListener selectListener = null;

        // 0x7f is the union of all seven input bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            String unitSuffix = null;
            // 0x79 covers selectMode, imgList, gridLayout, item and invalidate-all. These are the
            // only inputs that need mainViewModel.
            if ((dirtyFlags & 0x79L) != 0) {
                HomeViewModel mainViewModel = null;
                if (item != null) {
                    // read item.mainViewModel
                    mainViewModel = item.getMainViewModel();
                }
                // 0x61 is selectMode, item or invalidate-all. updateRegistration must run on each
                // such pass so that a new HomeViewModel's selectMode is observed and the earlier
                // one stops triggering rebinds.
                if ((dirtyFlags & 0x61L) != 0) {
                    ObservableBoolean selectMode = null;
                    if (mainViewModel != null) {
                        // read mainViewModel.selectMode
                        selectMode = mainViewModel.getSelectMode();
                    }
                    updateRegistration(0, selectMode);
                    boolean selectModeValue = false;
                    if (selectMode != null) {
                        selectModeValue = selectMode.get();
                    }
                    if (selectModeValue) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                    // For example, selectMode true shows layoutActions and hides layoutDetail.
                    // False, or a missing model or field, does the reverse.
                    actionsVisibility = selectModeValue ? View.VISIBLE : View.GONE;
                    detailVisibility = selectModeValue ? View.GONE : View.VISIBLE;
                }
                // unitSuffix is needed only for sizeText under mask 0x68. Because 0x68 lies inside
                // 0x79, it is always fetched before that text is built; with no mainViewModel it
                // stays null.
                if ((dirtyFlags & 0x68L) != 0 && mainViewModel != null) {
                    // read mainViewModel.unitSuffix
                    unitSuffix = mainViewModel.getUnitSuffix();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    ObservableBoolean gridLayout = null;
                    if (mainViewModel != null) {
                        // read mainViewModel.gridLayout
                        gridLayout = mainViewModel.getGridLayout();
                    }
                    updateRegistration(4, gridLayout);
                    boolean gridLayoutValue = false;
                    if (gridLayout != null) {
                        gridLayoutValue = gridLayout.get();
                    }
                    // When gridLayout is false, imageHeader, mboundView1 and mboundView2 are all
                    // hidden together.
                    dirtyFlags |= gridLayoutValue ? 0x10000L : 0x8000L;
                    thumbsVisibility = gridLayoutValue ? View.VISIBLE : View.GONE;
                }
            }
            // The title comes from item.getName() and feeds both textName and textSubtitle.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> titleField = null;
                if (item != null) {
                    // read item.title
                    titleField = item.getName();
                }
                updateRegistration(1, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<Boolean> checked = null;
                if (item != null) {
                    // read item.checked
                    checked = item.getSelected();
                }
                updateRegistration(2, checked);
                // safeUnbox turns a missing field or a null value into false, so an unset checked
                // state shows the unchecked icons.
                boolean checkedValue = ViewDataBinding.safeUnbox(checked != null ? checked.get() : null);
                if (checkedValue) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                // With checked true, both images use ic_check_on. With false, the header gets
                // ic_check_off_header and the status image gets ic_check_off.
                headerIcon = checkedValue ? R.mipmap.ic_check_on : R.mipmap.ic_check_off_header;
                statusIcon = checkedValue ? R.mipmap.ic_check_on : R.mipmap.ic_check_off;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<ArrayList<String>> imgList = null;
                if (item != null) {
                    // read item.imgList
                    imgList = item.getImgList();
                }
                updateRegistration(3, imgList);
                ArrayList<String> images = null;
                if (imgList != null) {
                    images = imgList.get();
                }
                // A null list leaves listSize 0 and firstThumb null, and getFromList also yields
                // null for an empty list. So three paths give countText "3" with the first path as
                // thumbnail, and no paths give "0" with no thumbnail.
                if (images != null) {
                    listSize = images.size();
                    // read item.imgList.get(0)
                    firstThumb = ViewDataBinding.getFromList(images, 0);
                }
                countText = String.valueOf(listSize);
                sizeText = countText + unitSuffix;
            }
            // The date and both click listeners depend only on item, not on any observable, so
            // they are recomputed only when item is set or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                DocItem docItem = null;
                DocItemViewModel.ItemActions itemActions = null;
                if (item != null) {
                    // read item.docItem
                    docItem = item.getDocItem();
                    // read item.itemActions
                    itemActions = item.getItemActions();
                }
                if (docItem != null) {
                    formattedDate = docItem.getFormattedDate();
                }
                if (itemActions != null) {
                    openListener = itemActions.getOpenListener();
                    selectListener = itemActions.getSelectListener();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // The card opens through openListener, while the header and status images both use
            // selectListener; textTitle and textDate both receive the formatted date.
            this.imageHeader.setOnClickListener(selectListener);
            this.layoutCard.setOnClickListener(openListener);
            this.mboundView2.setOnClickListener(selectListener);
            TextViewBindingAdapter.setText(this.textTitle, formattedDate);
            TextViewBindingAdapter.setText(this.textDate, formattedDate);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.imageHeader.setVisibility(thumbsVisibility);
            this.mboundView1.setVisibility(thumbsVisibility);
            this.mboundView2.setVisibility(thumbsVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapterManagers.setSrc(this.imageHeader, headerIcon);
            BindingAdapterManagers.setSrc(this.mboundView2, statusIcon);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.layoutActions.setVisibility(actionsVisibility);
            this.layoutDetail.setVisibility(detailVisibility);
        }
        // The first image path is loaded into both mboundView0 and mboundView9, the bare count
        // goes to mboundView3, and the count with suffix goes to textPageCount.
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapterManagers.setSrc(this.mboundView0, firstThumb);
            TextViewBindingAdapter.setText(this.mboundView3, countText);
            BindingAdapterManagers.setSrc(this.mboundView9, firstThumb);
            TextViewBindingAdapter.setText(this.textPageCount, sizeText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.textName, title);
            TextViewBindingAdapter.setText(this.textSubtitle, title);
        }
    }
    // dirty flag: bits 0x1-0x10 observed fields 0-4, 0x20 item, 0x40 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
