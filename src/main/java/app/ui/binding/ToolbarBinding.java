/*
 * Abstract binding that keeps a public final reference to the layout's root LinearLayout and a
 * @Bindable SplashViewModel. It passes the root view and observed-field count to ViewDataBinding,
 * and the subclass that maps the layout supplies the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.doc.importer.SplashViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    public SplashViewModel viewModel;

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
