/*
 * Row model for one file in a list: it holds the path as an observable for data binding and, on
 * click, hands itself to the page's selectPhoto.
 */
package app.doc.importer

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class FileItemViewModel(val fileViewModel: FilesPageViewModel, path: String) : ViewModel() {

    val path: ObservableField<String?> = ObservableField<String?>().apply {
        set(path)
    }

    val clickHandler: FileClickHandler = FileClickHandler()

    inner class FileClickHandler {
        val onClicked: View.OnClickListener = View.OnClickListener {
            fileViewModel.selectPhoto(this@FileItemViewModel)
        }
    }
}
