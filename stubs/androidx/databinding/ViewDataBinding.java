// Stand-in for the androidx data-binding runtime (not served by the registry): the base of every
// binding class. It finds the bound views of a layout by their "layout/<name>_N" and "binding_N"
// tags and by the ids map, watches the observables a binding registers (Observable,
// ObservableList, LiveData with the lifecycle owner) and rebinds on the main thread after a change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public abstract class ViewDataBinding extends BaseObservable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final Registration[] registrations;
    private boolean rebindPosted;
    private boolean executing;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startObserver;

    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            // A stopped screen is rebound when it starts again (startObserver).
            if (lifecycleOwner != null
                    && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.registrations = new Registration[localFieldCount];
    }

    /** Layouts included with their own binding; no layout of this app has one. */
    public static class IncludedLayouts {
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Returns the views of a binding: slot N holds the view tagged "binding_N" (or
     * "layout/&lt;name&gt;_N" for the root), or the view whose id the map gives slot N.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (text.startsWith("layout/") || text.startsWith("binding_")) {
                try {
                    index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
                } catch (NumberFormatException e) {
                    index = -1;
                }
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Nothing looks a binding up by its root view here, so the root carries no extra tag. */
    protected void setRootTag(View view) {
    }

    /** Runs executeBindings on the main thread soon, once for any number of requests. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        MAIN.post(rebindTask);
    }

    /** Applies every pending change now. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            owner.getLifecycle().addObserver(startObserver);
        }
        for (Registration registration : registrations) {
            if (registration instanceof LiveDataRegistration) {
                ((LiveDataRegistration) registration).observe();
            }
        }
    }

    /** Drops every registration, so no observable keeps calling this binding. */
    public void unbind() {
        for (int i = 0; i < registrations.length; i++) {
            unregister(i);
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) {
            return unregister(localFieldId);
        }
        if (isRegistered(localFieldId, observable)) {
            return false;
        }
        return register(new PropertyRegistration(localFieldId, observable));
    }

    protected boolean updateRegistration(int localFieldId, ObservableList<?> observable) {
        if (observable == null) {
            return unregister(localFieldId);
        }
        if (isRegistered(localFieldId, observable)) {
            return false;
        }
        return register(new ListRegistration(localFieldId, observable));
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (liveData == null) {
            return unregister(localFieldId);
        }
        if (isRegistered(localFieldId, liveData)) {
            return false;
        }
        return register(new LiveDataRegistration(localFieldId, liveData));
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    private boolean isRegistered(int localFieldId, Object target) {
        Registration current = registrations[localFieldId];
        return current != null && current.target == target;
    }

    private boolean register(Registration registration) {
        unregister(registration.localFieldId);
        registrations[registration.localFieldId] = registration;
        registration.attach();
        return true;
    }

    private boolean unregister(int localFieldId) {
        Registration current = registrations[localFieldId];
        if (current == null) {
            return false;
        }
        registrations[localFieldId] = null;
        current.detach();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (registrations[localFieldId] == null || registrations[localFieldId].target != object) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private abstract static class Registration {
        final int localFieldId;
        final Object target;

        Registration(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        abstract void attach();

        abstract void detach();
    }

    private final class PropertyRegistration extends Registration {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handleFieldChange(localFieldId, sender, propertyId);
            }
        };

        PropertyRegistration(int localFieldId, Observable target) {
            super(localFieldId, target);
        }

        @Override
        void attach() {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void detach() {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class ListRegistration extends Registration {
        private final ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                handleFieldChange(localFieldId, sender, 0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                onChanged(sender);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                onChanged(sender);
            }
        };

        ListRegistration(int localFieldId, ObservableList<?> target) {
            super(localFieldId, target);
        }

        @Override
        void attach() {
            ((ObservableList) target).addOnListChangedCallback(callback);
        }

        @Override
        void detach() {
            ((ObservableList) target).removeOnListChangedCallback(callback);
        }
    }

    /** LiveData is watched through the lifecycle owner; until one is set it is not watched. */
    private final class LiveDataRegistration extends Registration {
        private final Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                handleFieldChange(localFieldId, target, 0);
            }
        };

        LiveDataRegistration(int localFieldId, LiveData<?> target) {
            super(localFieldId, target);
        }

        @Override
        void attach() {
            observe();
        }

        @SuppressWarnings("unchecked")
        void observe() {
            LiveData<Object> liveData = (LiveData<Object>) target;
            liveData.removeObserver(observer);
            if (lifecycleOwner != null) {
                liveData.observe(lifecycleOwner, observer);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        void detach() {
            ((LiveData<Object>) target).removeObserver(observer);
        }
    }
}
