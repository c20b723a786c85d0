package app.doc.importer

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel

/**
 * Base of a document-list view model: holds the events built by the given factory, the listed
 * documents, and names the view model bound to the screen.
 */
abstract class ADSMediatorLiveData<E>(createEvents: () -> E) : ViewModel() {

    abstract val viewModel: ViewModel

    val events: E by lazy { createEvents() }

    val docItems = ObservableArrayList<DocItemViewModel>()

    // Clears the selection of every listed document.
    fun resetSelection() {
        for (i in 0 until docItems.size) {
            docItems[i].selected.set(false)
        }
    }
}
