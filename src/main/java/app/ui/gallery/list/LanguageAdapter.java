/*
 * Lists translator languages from the view model, marks the selected one with a check image, and
 * narrows the list by a typed query. items starts as the view model's full language list and the
 * filter swaps it for either that same list or a new list of matches, so binding and counting
 * follow the latest filter result. Taps pass the shown index and the item to
 * viewModel.selectLanguage.
 */
package app.ui.gallery.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.evdabex.project.camerascanner.R;
import com.evdabex.project.camerascanner.model.TranslatorLanItem;

import app.ads.Logger2;
import app.doc.importer.TranslatorViewModel;

import java.util.Iterator;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 多语言列表选择adapter
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> implements Filterable {

    /**
     * Not final because publishResults replaces it on each filter pass.
     */
    public ObservableArrayList<TranslatorLanItem> items;
    public final TranslatorViewModel viewModel;


    public LanguageAdapter(@NotNull TranslatorViewModel selectLanguageViewModel) {
        super();

        this.viewModel = selectLanguageViewModel;
        // Shares the view model's list instance until the first filter result is published.
        this.items = selectLanguageViewModel.getLanguageList();
    }

    @NotNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // 语言项布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_translate_language, parent, false);
        return new LanguageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull final LanguageViewHolder holder, final int position) {
        // position indexes the currently shown list, which after filtering can be a subset of the
        // full one.
        final TranslatorLanItem item = items.get(position);
        holder.getLanguageText().setText(item.getName());
        // Both visibility states are set on each bind so a recycled row never keeps another row's
        // check mark; GONE also removes the image from layout.
        holder.getSelectedImage().setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Index and item are captured at bind time, so the index is into the filtered
                // list: with a query showing one match, tapping it sends 0 wherever that language
                // sits in the full list.
                viewModel.selectLanguage(position, item);
            }
        });
    }

    @NotNull
    @Override
    public Filter getFilter() {
        // Filter runs performFiltering off the UI thread and then publishResults on the UI thread.
        return new Filter() {
            @NotNull
            @Override
            public Filter.FilterResults performFiltering(@Nullable CharSequence sequence) {
                boolean isEmptyFilter;
                // A null or empty query counts as no filter.
                if (!(sequence == null) && sequence.length() != 0) {
                    isEmptyFilter = false;
                } else {
                    isEmptyFilter = true;
                }

                ObservableArrayList<TranslatorLanItem> filtered;
                if (isEmptyFilter) {
                    // The full list is returned as the same instance, so clearing the query points
                    // items back at the view model's list.
                    filtered = viewModel.getLanguageList();

                } else {
                    filtered = new ObservableArrayList<>();

                    TranslatorLanItem it;
                    for(Iterator iterator = viewModel.getLanguageList().iterator(); iterator.hasNext(); ) {
                        it = (TranslatorLanItem)iterator.next();
                        String name = it.getName();
                        // Case-insensitive substring match on the name: "EN" matches both English
                        // and French.
                        if (StringsKt.contains(name, sequence, true)) {
                            Logger2.logDebug("filter add: " + it.getName());
                            filtered.add(it);
                        }
                    }

                }

                Filter.FilterResults results = new Filter.FilterResults();
                results.values = filtered;
                return results;
            }

            // filterResults carries the list built by performFiltering; it is assigned to items here
            // on the UI thread, and a full refresh from that field is enough.
            @SuppressWarnings("unchecked")
            public void publishResults(@Nullable CharSequence sequence, @Nullable Filter.FilterResults filterResults) {
                // With no result values the current items are kept, but the list is still
                // refreshed.
                if (filterResults != null && filterResults.values != null) {
                    items = (ObservableArrayList<TranslatorLanItem>) filterResults.values;
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list once a filter result has been published.
        return items.size();
    }

    public  static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageView selectedImage;
        @NotNull
        public final TextView languageText;
        @NotNull
        public final TextView getLanguageText() {
            return this.languageText;
        }
        @NotNull
        public final ImageView getSelectedImage() {
            return this.selectedImage;
        }

        /**
         * Views are found once per holder, so each bind only sets text, visibility and the click
         * listener.
         */
        public LanguageViewHolder(@NotNull View view) {
            super(view);

            this.selectedImage = view.findViewById(R.id.imageSelected);

            this.languageText = view.findViewById(R.id.textLanguage);
        }


    }
}
