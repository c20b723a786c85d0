/*
 * Pairs a FilterItemModel with its AdjustViewModel and adds an observable selected flag, false at
 * first, for data binding.
 */
package app.doc.importer

import androidx.databinding.ObservableBoolean
import com.evdabex.project.camerascanner.model.FilterItemModel
import androidx.lifecycle.ViewModel

class FilterItemViewModel(
    val adjustViewModel: AdjustViewModel,
    val filterItemModel: FilterItemModel
) : ViewModel() {
    val selected = ObservableBoolean(false)
}
