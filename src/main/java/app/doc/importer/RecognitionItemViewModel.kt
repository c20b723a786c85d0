/*
 * Row model for one recognised item. It copies the item's name and image path into observable
 * fields for binding, keeps a selected flag and passes itself to onItemClick when clicked.
 */
package app.doc.importer

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.ads.Logger2
import com.evdabex.project.camerascanner.model.OcrItem

class RecognitionItemViewModel(val recognitionViewModel: OcrListViewModel, var ocrItem: OcrItem) : ViewModel() {
    inner class ItemClickHandler {
        val clickItem: View.OnClickListener = View.OnClickListener {
            Logger2.logDebug("clickItem")
            recognitionViewModel.onItemClick(this@RecognitionItemViewModel)
        }
    }

    val clickHandler: ItemClickHandler by lazy { ItemClickHandler() }

    /**
     * Copied once at construction, so reassigning ocrItem later does not update these fields.
     */
    val name: ObservableField<String> = ObservableField(ocrItem.name)
    val imagePath: ObservableField<String> = ObservableField(ocrItem.imgPath)
    val selected: ObservableBoolean = ObservableBoolean(false)
}
