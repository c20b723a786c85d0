/*
 * Binds a camera screen layout to a DocCameraViewModel. On each rebind it reads the model's
 * OCR-mode, single-mode and flash-on flags, its photo file list and its click handlers, then sets
 * visibility, text colours, the flash icon, the last photo's thumbnail, the photo count and the
 * click listeners. setViewModel, and onFieldChange for the four observables registered in
 * executeBindings, set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * those bits under the object's lock and touches only the views tied to set bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.doc.importer.DocCameraViewModel;

import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.uitls.BindingAdapterManagers;

import java.io.File;

import androidx.databinding.DataBindingComponent;

public class PreviewItemBinding extends CameraPreviewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag: the header goes to slot 9 and the camera
     * preview to slot 10 of the eleven-slot array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_header, 9);
        sViewsWithIds.put(R.id.camera_preview, 10);
    }
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final TextView countText;
    // dirty flag
    public long mDirtyFlags = -1;

    public PreviewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views under root into an eleven-entry array, indexed by binding
        // tag or by sViewsWithIds, and the array constructor casts each entry by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PreviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots that onFieldChange handles; the other six views
        // go to the superclass by slot index.
        super(bindingComponent, root, 4
                , (androidx.camera.view.PreviewView) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.imageCapture.setTag(null);
        this.imageFlash.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.badgeLayout = (RelativeLayout) bindings[6];
        this.badgeLayout.setTag(null);
        this.thumbnailView = (ImageView) bindings[7];
        this.thumbnailView.setTag(null);
        this.countText = (TextView) bindings[8];
        this.countText.setTag(null);
        this.textStatus.setTag(null);
        this.textHint.setTag(null);
        // setRootTag links root back to this binding, and invalidateAll marks everything dirty so
        // the first executeBindings sets every view.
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
        // Only the cameraViewModel variable is known here. Any other id returns false so the
        // caller knows it was not applied, and a value of another type fails the cast.
        if (BR.cameraViewModel == variableId) {
            setViewModel((DocCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 is OCR mode, 1 is
        // single mode, 2 is flash-on and 3 is the file list.
        switch (localFieldId) {
            // A true result from a handler makes the data-binding runtime schedule a rebind; an
            // unknown slot returns false and is ignored.
            case 0: {
                return onChangeOcrMode((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeSingleMode((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeFlashOn((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeFileList((ObservableArrayList<File>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops earlier bits, but 0x20 is in every branch mask of
            // executeBindings, so every view is rebound anyway.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public final boolean onChangeOcrMode(ObservableBoolean ObservableBoolean, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports on set. Other ids
        // return false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSingleMode(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlashOn(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFileList(ObservableArrayList<File> mObservableArrayList, int fieldId) {
        // A list change also reports field id 0, so any add or remove sets bit 0x8 and redoes the
        // count, badge, hint and thumbnail.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DocCameraViewModel viewModel) {
        // model is the superclass field that executeBindings reads. Bit 0x10 is in every branch
        // mask, so the next pass re-reads all four observables from the new model and re-registers
        // slots 0 to 3 against them. A null model leaves every view at its default.
        this.model = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cameraViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // set marks new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // observable values
        boolean flashOn = false;
        int statusRes = 0;
        int fileCount = 0;
        int hintRes = 0;
        boolean singleMode = false;
        int textStatusVisible = 0;
        int iconViewResource = 0;
        boolean hasPreviewFile = false;
        String fileCountText = null;
        int badgeVisible = 0;
        int textHintVisible = 0;
        boolean ocrMode = false;
        ObservableArrayList<File> fileList = null;
        File imagePreview = null;
        DocCameraViewModel.ClickHandlers handlers = null;
        File imagePreview2 = null;
        View.OnClickListener handlerCapture = null;
        View.OnClickListener handlerExport = null;
        View.OnClickListener handlerTextStatus = null;
        View.OnClickListener handlerTextHint = null;
        View.OnClickListener handlerFlash = null;
        View.OnClickListener handlerDone = null;
        DocCameraViewModel _viewModel = model;

        // Each branch runs when its own bit, 0x10 (new model) or 0x20 (invalidate all) is set.
        // Toggling flash alone leaves 0x4: 0x4 & 0x34 is non-zero, so the flash icon is redone,
        // while 0x31, 0x32, 0x30 and 0x38 all miss.
        if ((0x3fL & dirtyFlags) != 0) {                        //0x3f

            if ((dirtyFlags & 0x31L) != 0) {                    //0x31
                // read [viewModel.getOcrMode()]
                ObservableBoolean getOcrMode = null;
                if (_viewModel != null) {
                    getOcrMode = _viewModel.getOcrMode();
                }
                // Registering slot 0 ties later changes of this ObservableBoolean to
                // onChangeOcrMode; with no model, null is registered.
                updateRegistration(0, getOcrMode);
                ocrMode = false;
                if (getOcrMode != null) {
                    ocrMode = getOcrMode.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= ocrMode ? 0x2000L : 0x1000L;
                }
                // The status text is GONE in OCR mode and VISIBLE otherwise, including when there
                // is no model.
                textStatusVisible = ((ocrMode) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {                    //0x32
                // read [viewModel.getSingleMode()]
                ObservableBoolean getSingleMode = null;
                if (_viewModel != null) {
                    getSingleMode = _viewModel.getSingleMode();
                }
                updateRegistration(1, getSingleMode);
                singleMode = false;
                if (getSingleMode != null) {
                    singleMode = getSingleMode.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= singleMode ? 0x800L : 0x400L;
                    dirtyFlags |= singleMode ? 0x20000L : 0x10000L;
                }
                // The two colours are swapped, so only one mode label gets the on colour. Single
                // mode on gives status on and hint off; off, or no model, gives the reverse.
                statusRes = ((singleMode) ? (R.color.camera_mode_on) : (R.color.camera_mode_off));
                hintRes = ((singleMode) ? (R.color.camera_mode_off) : (R.color.camera_mode_on));
            }
            if ((dirtyFlags & 0x34L) != 0) {                    //0x34
                // read [viewModel.getFlashOn()]
                ObservableBoolean getFlashOn = null;
                if (_viewModel != null) {
                    getFlashOn = _viewModel.getFlashOn();
                }
                updateRegistration(2, getFlashOn);
                flashOn = false;
                if (getFlashOn != null) {
                    flashOn = getFlashOn.get();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= flashOn ? 0x80000L : 0x40000L;
                }
                iconViewResource = ((flashOn) ? (R.mipmap.ic_camera_option_on) : (R.mipmap.ic_camera_option_off));
            }
            if ((dirtyFlags & 0x30L) != 0) {                    //0x30
                // read [viewModel.getClickHandlers()]
                if (_viewModel != null) {
                    // Click handlers are not observable and are re-read only on a new model or a
                    // full invalidate (0x30). With no model or no handlers, every listener below
                    // is set to null.
                    handlers = _viewModel.getClickHandlers();
                }

                if (handlers != null) {
                    handlerCapture = handlers.getShootClick();
                    handlerExport = handlers.getSaveClick();
                    handlerTextStatus = handlers.getSingleModeClick();
                    handlerTextHint = handlers.getBatchModeClick();
                    handlerFlash = handlers.getFlashClick();
                    handlerDone = handlers.getDoneClick();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {                    //0x38
                // read [viewModel.getPhotoFiles()]
                ObservableArrayList<File> getFileList = null;
                if (_viewModel != null) {
                    getFileList = _viewModel.getPhotoFiles();
                }
                updateRegistration(3, getFileList);
                // read [viewModel.getPhotoFiles().size()]
                fileCount = 0;
                if (getFileList != null) {
                    fileCount = getFileList.size();
                }
                // A count of 3 gives hasPreviewFile true, text "3", badge VISIBLE and hint GONE,
                // and it sets 0x8000 so the thumbnail step fetches a file. A count of 0 gives "0",
                // badge GONE, hint VISIBLE and no thumbnail.
                hasPreviewFile = (fileCount) > 0;
                // read [String.valueOf(viewModel.getPhotoFiles().size())]
                fileCountText = String.valueOf(fileCount);
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= hasPreviewFile ? 0x80L : 0x40L;
                    dirtyFlags |= hasPreviewFile ? 0x200L : 0x100L;
                    dirtyFlags |= hasPreviewFile ? 0x8000L : 0x4000L;
                }
                badgeVisible = (hasPreviewFile) ? View.VISIBLE : View.GONE;
                textHintVisible = ((hasPreviewFile) ? (View.GONE) : (View.VISIBLE));
                fileList = getFileList;
            }
        }
        // 0x8000 can only come from the file-list branch in this pass, because stored bits stay
        // below 0x40. For 3 files this reads index 3 - 1 = 2, the last entry.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read [viewModel.getPhotoFiles().get(viewModel.getPhotoFiles().size() - 1)]
            imagePreview2 = null;
            if (fileList != null) {
                int sizeCount = fileCount - 1;
                imagePreview2 = fileList.get(sizeCount);
            }
        }

        if (((dirtyFlags & 0x38L)) != 0) {
            if (hasPreviewFile) {
                imagePreview = imagePreview2;
            }
        }
        // batch bindings
        if ((dirtyFlags & 0x30L) != 0) {
            // Listeners are wired as follows: capture image to shoot, flash image to done,
            // iconView to flash, badge to save, status text to single mode and hint text to batch
            // mode.
            this.imageCapture.setOnClickListener(handlerCapture);
            this.imageFlash.setOnClickListener(handlerDone);
            this.iconView.setOnClickListener(handlerFlash);
            this.badgeLayout.setOnClickListener(handlerExport);
            this.textStatus.setOnClickListener(handlerTextStatus);
            this.textHint.setOnClickListener(handlerTextHint);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapterManagers.setSrc(this.iconView, iconViewResource);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.badgeLayout.setVisibility(badgeVisible);
            BindingAdapterManagers.setSrc(this.thumbnailView, imagePreview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, fileCountText);
            this.textHint.setVisibility(textHintVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.textStatus.setVisibility(textStatusVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapterManagers.setTextColor(this.textStatus, statusRes);
            BindingAdapterManagers.setTextColor(this.textHint, hintRes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ocrMode
        flag 1 (0x2L): singleMode
        flag 2 (0x4L): flashOn
        flag 3 (0x8L): fileList
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
