/*
 * Shows the view model's file items as a numbered list, one data-bound row per item. Rows are
 * inflated through data binding in onCreateViewHolder and filled in onBindViewHolder, which sets a
 * two-digit sequence label and hands the item at the same index to the layout's binding variable.
 * Count and content are read from viewModel.getItems() on every call, so the adapter must be
 * notified whenever that list changes.
 */
package app.ui.gallery.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleBarBinding;
import app.doc.importer.FilesPageViewModel;

import org.jetbrains.annotations.NotNull;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

/**
 * 文件列表adapter
 */
public final class FilePhotoAdapter extends RecyclerView.Adapter<FilePhotoAdapter.FilePhotoViewHolder> {


    public final FilesPageViewModel viewModel;
    public FilePhotoAdapter(@NotNull FilesPageViewModel fileViewModel) {
        this.viewModel = fileViewModel;
    }

    @NotNull
    @Override
    public FilePhotoViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // 文件图片项布局
        TitleBarBinding filePhotoViewModel = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_file_photo, parent, false);
        return new FilePhotoViewHolder(filePhotoViewModel);
    }

    @Override
    public void onBindViewHolder(@NotNull FilePhotoAdapter.FilePhotoViewHolder holder , int position) {
        TitleBarBinding binding = holder.getBinding();
        TextView textNum = binding.titleText;
        // Numbers are one-based and zero-padded below 10: position 0 shows "01", 8 shows "09", 9
        // shows "10"; from position 99 the label grows to three digits.
        textNum.setText(position > 8 ? String.valueOf(position + 1) : "0" + (position + 1));
        // 文件图片项的 BR 变量
        binding.setVariable(BR.filePhotoItemViewModel, viewModel.getItems().get(position));
        // Applies the variable now instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();


    }

    @Override
    public int getItemCount() {
        return viewModel.getItems().size();
    }

    /**
     * Keeps the inflated binding so each bind reaches its views and variables without lookups.
     */
    public final static class FilePhotoViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TitleBarBinding binding;

        public FilePhotoViewHolder(@NotNull TitleBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final TitleBarBinding getBinding() {
            return binding;
        }
    }
}
