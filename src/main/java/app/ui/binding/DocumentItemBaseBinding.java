/*
 * Abstract data-binding holder for a document list card. It gives ViewDataBinding the component,
 * root and observed-field count, then keeps final references to the header image, the card and
 * action containers, five text views and a divider. A concrete subclass such as
 * DocumentItemBinding passes views located in the inflated layout into this constructor and fills
 * them from the bindable item field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;

import app.doc.importer.DocItemViewModel;

public abstract class DocumentItemBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView imageHeader;
    @NonNull
    public final RelativeLayout layoutCard;
    @NonNull
    public final RelativeLayout layoutActions;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textPageCount;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final View divider;
    @Bindable
    public DocItemViewModel item;
    /**
     * Of the eleven views passed in, documentItem and bgHeader are not stored; the other nine map
     * one to one onto the final fields of the same name.
     */
    public DocumentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView documentItem, ImageView imageHeader, RelativeLayout layoutCard
        , RelativeLayout layoutActions, RelativeLayout bgHeader, TextView textTitle
        , TextView textDate, TextView textPageCount, TextView textName, TextView textSubtitle
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageHeader = imageHeader;
        this.layoutCard = layoutCard;
        this.layoutActions = layoutActions;
        this.textTitle = textTitle;
        this.textDate = textDate;
        this.textPageCount = textPageCount;
        this.textName = textName;
        this.textSubtitle = textSubtitle;
        this.divider = divider;
    }
}
