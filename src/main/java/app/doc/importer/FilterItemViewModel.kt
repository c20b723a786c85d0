package app.doc.importer

import androidx.databinding.ObservableBoolean
import com.evdabex.project.camerascanner.model.FilterItemModel
import ooOo00o.OoOOO00.OooOO0O

class FilterItemViewModel(
    val adjustViewModel: AdjustViewModel,
    val filterItemModel: FilterItemModel
) : OooOO0O() {
    /**
     * Starts false; bound views are notified whenever it changes.
     */
    val selected = ObservableBoolean(false)
}
