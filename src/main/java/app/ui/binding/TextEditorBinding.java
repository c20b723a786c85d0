/*
 * Abstract data-binding holder for a text editing screen with title and body inputs. Its
 * constructor passes the binding component, root view and observed-field count to ViewDataBinding
 * and keeps final references to the root and toolbar layouts, both inputs, the action and close
 * icons, a divider and a shadow view. The bindable editor field holds the TranslateViewModel that
 * a concrete subclass reads when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import app.doc.importer.TranslateViewModel;

public abstract class TextEditorBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText inputTitle;
    @NonNull
    public final EditText inputBody;
    @NonNull
    public final ImageView imageAction;
    @NonNull
    public final LinearLayout layoutToolbar;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final View viewShadow;
    @Bindable
    public TranslateViewModel editor;
    /**
     * Of the twelve views passed in, imageReload, imageDisplay, layoutHolder and layoutEditor are
     * not stored; the rest map onto fields of the same name.
     */
    public TextEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutRoot, View divider, EditText inputTitle
        , EditText inputBody, ImageView imageReload, ImageView imageAction
        , ImageView imageDisplay, LinearLayout layoutToolbar, RelativeLayout layoutHolder
        , ConstraintLayout layoutEditor, ImageView imageClose, View viewShadow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.divider = divider;
        this.inputTitle = inputTitle;
        this.inputBody = inputBody;
        this.imageAction = imageAction;
        this.layoutToolbar = layoutToolbar;
        this.imageClose = imageClose;
        this.viewShadow = viewShadow;
    }
}
