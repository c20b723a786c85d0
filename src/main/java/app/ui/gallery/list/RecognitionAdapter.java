/*
 * Lists OCR items in a RecyclerView, one item_recognition row per entry of the view model's
 * ocrItems list. Binding sets the entry as ocrItemViewModel and hooks a long press on the row
 * container to the view model's batch mode. It also shows the divider on every row but the last.
 * Creation inflates a generic ViewDataBinding and casts it to ToolItemBinding for the holder.
 */
package app.ui.gallery.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolItemBinding;
import app.doc.importer.OcrListViewModel;

import org.jetbrains.annotations.NotNull;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

public final class RecognitionAdapter extends RecyclerView.Adapter<RecognitionAdapter.RecognitionViewHolder> {

    public final OcrListViewModel recognitionViewModel;

    public RecognitionAdapter(@NotNull OcrListViewModel recognitionViewModel) {
        this.recognitionViewModel = recognitionViewModel;
    }

    public static final OcrListViewModel getRecognitionViewModel(
            RecognitionAdapter adapter) {
        return adapter.recognitionViewModel;
    }

    @Override
    public void onBindViewHolder(@NotNull RecognitionViewHolder holder, int position) {
        ToolItemBinding binding = holder.getBinding();

        binding.setVariable(BR.ocrItemViewModel, recognitionViewModel.getOcrItems().get(position));
        binding.executePendingBindings();
        // The listener is reset on each bind, so a recycled row never keeps the listener from its
        // previous position.
        binding.layoutContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                // Whatever enterBatchMode returns becomes the consumed flag, so false lets the
                // press fall through as an ordinary touch.
                return RecognitionAdapter.getRecognitionViewModel(RecognitionAdapter.this).enterBatchMode();
            }
        });

        // The last item has no divider below it
        if (position == getItemCount() - 1) {
            View divider = binding.divider;
            divider.setVisibility(View.GONE);
        } else {
            View divider = binding.divider;
            divider.setVisibility(View.VISIBLE);
        }
    }

    @NotNull
    @Override
    public RecognitionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        final ViewDataBinding recogItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_recognition,
                parent,
                false
        );

        // The cast throws ClassCastException if the inflated layout's binding is not a
        // ToolItemBinding.
        return new RecognitionViewHolder((ToolItemBinding) recogItemBinding);
    }

    @Override
    public int getItemCount() {
        return recognitionViewModel.getOcrItems().size();
    }

    public static final class RecognitionViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ToolItemBinding binding;

        public RecognitionViewHolder(@NotNull ToolItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        @NotNull
        public final ToolItemBinding getBinding() {
            return binding;
        }
    }
}
