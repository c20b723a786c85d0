/*
 * Abstract data-binding holder for a camera screen. Its constructor passes the binding component,
 * root view and observed-field count to ViewDataBinding and keeps final references to the preview
 * surface, the capture and flash icons and two status texts. The bindable model field holds the
 * DocCameraViewModel that a concrete subclass reads when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;

import app.doc.importer.DocCameraViewModel;

public abstract class CameraPreviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final ImageView imageCapture;
    @NonNull
    public final ImageView imageFlash;
    @NonNull
    public final TextView textStatus;
    @NonNull
    public final TextView textHint;
    @Bindable
    public DocCameraViewModel model;
    /**
     * The layoutHeader argument is accepted here but is not kept in any field, so no reference to
     * it is reachable from this class.
     */
    public CameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PreviewView cameraPreview, ImageView imageCapture, ImageView imageFlash
        , LinearLayout layoutHeader, TextView textStatus, TextView textHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.imageCapture = imageCapture;
        this.imageFlash = imageFlash;
        this.textStatus = textStatus;
        this.textHint = textHint;
    }
}
