/*
 * Abstract data-binding holder for one item in a recognition list. Its constructor passes the
 * binding component, root view and observed-field count to ViewDataBinding and keeps final
 * references to four edge images, four texts, a divider and a container layout. The bindable model
 * field holds the RecognitionItemViewModel that a concrete subclass reads when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;

import app.doc.importer.RecognitionItemViewModel;

public abstract class ToolItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textValue;
    @NonNull
    public final TextView textHint;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout layoutContainer;
    @Bindable
    public RecognitionItemViewModel model;
    /**
     * Some arguments are stored under different names: name becomes textLabel, result becomes
     * textValue and heightGuide becomes layoutContainer. mainView and innerView are accepted but
     * not kept.
     */
    public ToolItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView mainView, ImageView imageLeft, ImageView imageRight
        , ImageView imageTop, ImageView imageBottom, RelativeLayout innerView
        , TextView name, TextView result, TextView textHint
        , TextView textDescription, View divider, RelativeLayout heightGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.textLabel = name;
        this.textValue = result;
        this.textHint = textHint;
        this.textDescription = textDescription;
        this.divider = divider;
        this.layoutContainer = heightGuide;
    }
}
