package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.evdabex.project.camerascanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A page-grid item (item_file_photo: root and image found by their binding tags, the title by its
 * id) bound the way the app's binding classes bind it.
 */
// A plain Application: the app's start posts its own work to the main looper, which these
// task-by-task checks must not see.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewDataBindingTest {

    /**
     * Shows name in the title, or the number of pages when pages is set, or the two-way LiveData
     * title when that is set.
     */
    static class PageItemBinding extends ViewDataBinding {
        static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.title_text, 2);
        }
        final TextView titleText;
        ObservableField<String> name;
        ObservableArrayList<String> pages;
        MutableLiveData<String> title;
        long mDirtyFlags = -1;

        PageItemBinding(View root) {
            this(root, mapBindings(null, root, 3, null, sViewsWithIds));
        }

        PageItemBinding(View root, Object[] bindings) {
            super(null, root, 3);
            titleText = (TextView) bindings[2];
            ((View) bindings[0]).setTag(null);
            ((View) bindings[1]).setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 0x4L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return mDirtyFlags != 0;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            mDirtyFlags |= 1L << localFieldId;
            return true;
        }

        @Override
        protected void executeBindings() {
            mDirtyFlags = 0;
            updateRegistration(0, name);
            updateRegistration(1, pages);
            updateLiveDataRegistration(2, title);
            String text = pages != null ? String.valueOf(pages.size()) : name != null ? name.get() : null;
            if (title != null) {
                text = title.getValue();
                TextViewBindingAdapter.setTextWatcher(titleText, null, null, null,
                        () -> title.setValue(TextViewBindingAdapter.getTextString(titleText)));
            }
            TextViewBindingAdapter.setText(titleText, text);
        }
    }

    private PageItemBinding inflate() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        return new PageItemBinding(inflater.inflate(R.layout.item_file_photo, null));
    }

    @Test
    public void bindingShowsFieldAndFollowsItsChange() {
        PageItemBinding binding = inflate();
        binding.name = new ObservableField<>("Page 1");
        binding.invalidateAll();
        binding.executePendingBindings();
        assertEquals("Page 1", binding.titleText.getText().toString());

        binding.name.set("Page 2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Page 2", binding.titleText.getText().toString());

        binding.unbind();
        binding.name.set("Page 3");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Page 2", binding.titleText.getText().toString());
    }

    @Test
    public void listBindingFollowsObservableArrayList() {
        PageItemBinding binding = inflate();
        binding.pages = new ObservableArrayList<>();
        binding.invalidateAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", binding.titleText.getText().toString());

        binding.pages.add("a.jpg");
        binding.pages.add("b.jpg");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", binding.titleText.getText().toString());

        binding.pages.remove(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", binding.titleText.getText().toString());
    }

    @Test
    public void liveDataBindsOnceOwnerIsSetAndTwoWayEditStopsAtSameText() {
        PageItemBinding binding = inflate();
        binding.title = new MutableLiveData<>("Scan 1");
        binding.invalidateAll();
        binding.executePendingBindings();
        binding.title.setValue("Scan 2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Scan 1", binding.titleText.getText().toString());

        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        binding.setLifecycleOwner(owner);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("Scan 2", binding.titleText.getText().toString());

        binding.titleText.setText("Receipt");
        assertEquals("Receipt", binding.title.getValue());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals("Receipt", binding.titleText.getText().toString());
    }
}
