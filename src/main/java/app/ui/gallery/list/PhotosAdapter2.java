/*
 * Binds each entry of the document preview view model's photoItems list to a thumbnail row
 * inflated from item_photo_thumb. onCreateViewHolder builds an ItemBindingBase inside a holder.
 * onBindViewHolder sets the entry at the position as singlePhotoItemViewModel. getItemCount takes
 * the size of the same list, so binding and count stay in step.
 */
package app.ui.gallery.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBindingBase;
import app.doc.importer.DocumentPreviewViewModel;

import org.jetbrains.annotations.NotNull;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

public final class PhotosAdapter2 extends RecyclerView.Adapter<PhotosAdapter2.PhotosViewHolder> {

    public final DocumentPreviewViewModel photosViewModel;

    public PhotosAdapter2(@NotNull DocumentPreviewViewModel photosViewModel) {
        this.photosViewModel = photosViewModel;
    }

    @NotNull
    @Override
    public PhotosViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent
        // only supplies layout params.
        final ItemBindingBase filePhotoViewModel =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_photo_thumb,
                        parent,
                        false
                );

        return new PhotosViewHolder(filePhotoViewModel);
    }

    @Override
    public void onBindViewHolder(@NotNull PhotosViewHolder holder, int position) {
        final ViewDataBinding binding = holder.getBinding();

        binding.setVariable(BR.singlePhotoItemViewModel, photosViewModel.getPhotoItems().get(position));
        // Forces the pending variable change through immediately, so the recycled thumbnail is
        // laid out with the new item.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return photosViewModel.getPhotoItems().size();
    }

    public static final class PhotosViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ItemBindingBase binding;

        public PhotosViewHolder(@NotNull ItemBindingBase binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        @NotNull
        public final ItemBindingBase getBinding() {
            return binding;
        }
    }
}
