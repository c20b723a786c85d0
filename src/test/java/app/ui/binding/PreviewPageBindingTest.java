/*
 * Inflates activity_photos through DataBindingUtil, checks the generated binding class and binds a
 * DocumentPreviewViewModel under BR.photosViewModel. Each test then changes the view model's
 * observables and reads the bound title and page counter. The main looper is drained after each
 * change made after binding, because data binding posts rebinds instead of applying them at once.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.doc.importer.DocumentPreviewViewModel;
import app.doc.importer.PhotoItemViewModel;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The photo preview screen's binding, inflated as PhotosActivity gets it, bound to its view model. */
// A plain Application: the app's start posts its own work to the main looper.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreviewPageBindingTest {

    /**
     * The field is initialised per test instance, so each test binds a fresh view model with no
     * photos added.
     */
    private final DocumentPreviewViewModel viewModel =
            new DocumentPreviewViewModel(RuntimeEnvironment.getApplication());

    private PreviewPageBinding2 bind() {
        PagerListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_photos, null, false);
        // The instanceof check turns a wrong binding class into an assertion failure rather than a
        // cast exception at the return.
        assertTrue(binding instanceof PreviewPageBinding2);
        // BR.photosViewModel is the variable PhotosActivity binds its view model under.
        assertTrue(binding.setVariable(BR.photosViewModel, viewModel));
        // This applies the current values right away, so the first title check needs no looper
        // drain.
        binding.executePendingBindings();
        return (PreviewPageBinding2) binding;
    }

    @Test
    public void titleShowsViewModelValueAndFollowsItsChange() {
        viewModel.getTitle().set("Receipt");
        PreviewPageBinding2 binding = bind();
        assertEquals("Receipt", binding.titleView.getText().toString());

        viewModel.getTitle().set("Invoice");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invoice", binding.titleView.getText().toString());
    }

    @Test
    public void pageCounterFollowsPhotoListAndSelection() {
        PreviewPageBinding2 binding = bind();
        assertEquals("0/0", binding.emptyText.getText().toString());

        viewModel.getPhotoItems().add(new PhotoItemViewModel(viewModel, "a.jpg"));
        viewModel.getPhotoItems().add(new PhotoItemViewModel(viewModel, "b.jpg"));
        viewModel.getSelectedIndex().set(1);
        shadowOf(Looper.getMainLooper()).idle();
        // With two items and index 1 selected, the counter is expected to read "2/2", the
        // selection plus one over the item count.
        assertEquals("2/2", binding.emptyText.getText().toString());

        viewModel.getPhotoItems().remove(1);
        shadowOf(Looper.getMainLooper()).idle();
        // After the second item is removed the counter reads "2/1", so the removal is expected to
        // leave the selected index at 1.
        assertEquals("2/1", binding.emptyText.getText().toString());
    }
}
