/*
 * Binds a small layout of icon, status text and loading bar to a variable that it accepts but
 * never reads, so the binding only tracks whether a rebind is pending. The constructor maps the
 * views, tags the root and calls invalidateAll, which sets the pending bit and asks for a rebind.
 * executeBindings later just clears the flags. No observable is registered, so onFieldChange never
 * asks for another pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

import app.doc.importer.InterstitialAdLoader;
import androidx.databinding.DataBindingComponent;

public class HeaderBindingImpl extends  ProgressItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.text_status, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
    }

    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root goes in slot 0 and the three IDs listed above go
        // in slots 1 to 3, which the next constructor casts to the parent's view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // A local field count of 0 matches the empty onFieldChange, since nothing observable is
        // watched.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1], (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[2]);
        

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int infield) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only variable ID accepted; its value goes to setPresenter, and any other ID
        // returns false.
        if (BR.splashViewModel == variableId) {
            setPresenter((InterstitialAdLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets, and it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The layout binds nothing from this variable, so it is accepted and ignored.
    public void setPresenter(@Nullable InterstitialAdLoader presenter) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

}
