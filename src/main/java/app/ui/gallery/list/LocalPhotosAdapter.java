/*
 * Feeds a RecyclerView with rows inflated from item_local_photo, each bound to one entry of the
 * view model's photos list. onCreateViewHolder wraps a StatusBinding in a holder, onBindViewHolder
 * pushes the entry at the given position into it, and getItemCount reads the size of the same
 * list, so both stay in step. The list is read live on each call, but the RecyclerView only
 * redraws after refresh is called.
 */
package app.ui.gallery.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.StatusBinding;
import app.doc.importer.LocalPhotosViewModel;

import org.jetbrains.annotations.NotNull;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

public final class LocalPhotosAdapter extends RecyclerView.Adapter<LocalPhotosAdapter.LocalPhotosViewHolder> {

    public final LocalPhotosViewModel localPhotosViewModel;

    public LocalPhotosAdapter(@NotNull LocalPhotosViewModel localPhotosViewModel) {
        this.localPhotosViewModel = localPhotosViewModel;
    }

    @NotNull
    @Override
    public LocalPhotosViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which attaches the view itself.
        final StatusBinding filePhotoViewModel =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_local_photo,
                        parent,
                        false
                );

        return new LocalPhotosViewHolder(filePhotoViewModel);
    }

    @Override
    public void onBindViewHolder(@NotNull LocalPhotosViewHolder holder, int position) {
        final ViewDataBinding binding = holder.getBinding();

        binding.setVariable(BR.localPhotoItemViewModel, localPhotosViewModel.getPhotos().get(position));
        // Applies the new item now rather than on the next frame, so a recycled row never shows
        // its previous photo.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return localPhotosViewModel.getPhotos().size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public static final class LocalPhotosViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final StatusBinding binding;

        public LocalPhotosViewHolder(@NotNull StatusBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        @NotNull
        public final StatusBinding getBinding() {
            return binding;
        }
    }
}
