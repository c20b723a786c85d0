/*
 * Row model for one photo in a preview. It holds the path and a selected flag as observables for
 * data binding, and on click passes itself to the preview's selectPhotoItem.
 */
package app.doc.importer

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class PhotoItemViewModel(private val photosViewModel: DocumentPreviewViewModel, path: String) : ViewModel() {

    val path: ObservableField<String?> = ObservableField<String?>().apply {
        set(path)
    }

    val selected: ObservableBoolean = ObservableBoolean(false)

    inner class PhotoClickHandler {
        val onClicked: View.OnClickListener = View.OnClickListener {
            photosViewModel.selectPhotoItem(this@PhotoItemViewModel)
        }
    }

    val clickHandler: PhotoClickHandler = PhotoClickHandler()
}
