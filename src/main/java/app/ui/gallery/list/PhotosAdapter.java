/*
 * Binds the document preview's photo items to a RecyclerView, one data-bound row per photo.
 * onCreateViewHolder inflates the row through data binding and keeps the binding in the holder;
 * onBindViewHolder passes the photo at the same index to the layout's binding variable. Both the
 * count and the bound item are read from viewModel.getPhotoItems() at call time, so that list and
 * the adapter's change notifications must stay in step.
 */
package app.ui.gallery.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListHeaderBinding;
import app.doc.importer.DocumentPreviewViewModel;

import org.jetbrains.annotations.NotNull;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

/**
 * 图片列表adapter
 */
public final class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder> {

    public final DocumentPreviewViewModel viewModel;

    public PhotosAdapter(@NotNull DocumentPreviewViewModel photosViewModel) {
        this.viewModel = photosViewModel;
    }

    /**
     * Holds the row binding so each bind needs no view lookups.
     */
    public final static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ListHeaderBinding binding;

        public PhotoViewHolder(@NotNull ListHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final ListHeaderBinding getBinding() {
            return binding;
        }
    }

    @NotNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // 图片项布局
        ListHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_photo, parent, false);
        return new PhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull PhotoViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();

        // 图片项的 BR 变量
        binding.setVariable(BR.singlePhotoItemViewModel, viewModel.getPhotoItems().get(position));
        // Binds immediately rather than on the next frame, so a recycled row does not flash the
        // previous photo's data.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Read live on each call, so the count always matches the list that onBindViewHolder
        // indexes.
        return viewModel.getPhotoItems().size();
    }

}
