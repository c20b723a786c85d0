/*
 * Holds one local image path as bindable state, with the path set once at construction and a
 * selected flag. Each click flips the flag, then lets the parent LocalPhotosViewModel save at once
 * if it is in OCR mode.
 */
package app.doc.importer

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class LocalPhotoItemViewModel(
    private val localPhotosViewModel: LocalPhotosViewModel,
    path: String
) : ViewModel() {
    val path = ObservableField<String>()
    val selected = ObservableBoolean(false)
    val clickHandler = LocalPhotoClickHandler()

    init {
        this.path.set(path)
    }

    inner class LocalPhotoClickHandler {
        val clickListener = View.OnClickListener {
            selected.set(!selected.get())
            localPhotosViewModel.saveIfFromOcr()
        }
    }
}
