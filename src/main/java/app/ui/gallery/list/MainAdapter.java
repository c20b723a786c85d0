/*
 * Shows the home document list in a RecyclerView, with each item_main row bound to the doc item at
 * its position in the view model. Binding also installs a long-press handler that switches the
 * shared view model into selection mode. It sets the row's divider so that only the last row lacks
 * one. The anonymous listener reaches the adapter's view model through the static getMainViewModel
 * accessor.
 */
package app.ui.gallery.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsHelper;
import app.ui.binding.DocumentItemBaseBinding;
import app.doc.importer.HomeViewModel;

import org.jetbrains.annotations.NotNull;
import com.evdabex.project.camerascanner.BR;
import com.evdabex.project.camerascanner.R;

public final class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainViewHolder> {

    public final HomeViewModel mainViewModel;

    public MainAdapter(@NotNull HomeViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
    }

    public static final HomeViewModel getMainViewModel(MainAdapter adapter) {
        return adapter.mainViewModel;
    }

    @Override
    public void onBindViewHolder(@NotNull MainViewHolder holder, int position) {
        DocumentItemBaseBinding binding = holder.getBinding();

        binding.setVariable(BR.docItemViewModel, mainViewModel.getDocItems().get(position));
        binding.executePendingBindings();
        // This listener is set on every bind and replaces the one left by the row's previous item.
        binding.layoutCard.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public final boolean onLongClick(View it)
            {

                // Returning false when selection mode is already on leaves the long press
                // unconsumed.
                boolean handled = false;

                // A long press enters selection mode unless it is already active
                if (!MainAdapter.getMainViewModel(MainAdapter.this).getSelectMode().get()) {

                    // The event is logged only on the switch into selection mode, not on later
                    // long presses.
                    AnalyticsHelper.Companion.getInstance().logEvent("home_tick_press");
                    MainAdapter.getMainViewModel(MainAdapter.this).enterSelectMode();
                    handled = true;
                }
                return handled;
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
    public MainViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        final DocumentItemBaseBinding mainItemBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_main,
                        parent,
                        false
                );

        return new MainViewHolder(mainItemBinding);
    }

    @Override
    public int getItemCount() {
        return mainViewModel.getDocItems().size();
    }

    public static final class MainViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final DocumentItemBaseBinding binding;

        public MainViewHolder(@NotNull DocumentItemBaseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        @NotNull
        public final DocumentItemBaseBinding getBinding() {
            return binding;
        }
    }
}
