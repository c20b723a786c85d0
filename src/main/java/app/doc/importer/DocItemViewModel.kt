/*
 * Wraps one DocItem in observable fields for data binding. It copies the item's selection, name
 * and image list in at construction and writes each later change back to the item. Two click
 * listeners send select and open taps to the owning HomeViewModel, passing this wrapper so the
 * parent knows which item was tapped.
 */
package app.doc.importer

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.evdabex.project.camerascanner.model.DocItem
import androidx.lifecycle.ViewModel

class DocItemViewModel(
    val mainViewModel: HomeViewModel,
    val docItem: DocItem
) : ViewModel() {

    val selected: ObservableField<Boolean>
    val name: ObservableField<String>
    val imgList: ObservableField<ArrayList<String>>
    val itemActions = ItemActions()

    init {
        // Fields are seeded before their callbacks are attached, so these initial set calls do not
        // write back to docItem.
        selected = ObservableField<Boolean>().apply { set(docItem.isSelected) }
        name = ObservableField<String>().apply { set(docItem.name) }
        imgList = ObservableField<ArrayList<String>>().apply { set(docItem.imgList) }

        // Write every change of the observable fields back to the underlying item
        selected.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Setting any of these fields to null makes the !! throw a NullPointerException
                // inside the change callback.
                docItem.isSelected = selected.get()!!
            }
        })
        name.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                docItem.name = name.get()!!
            }
        })
        imgList.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                docItem.imgList = imgList.get()!!
            }
        })
    }


    inner class ItemActions {
        /**
         * Each listener is built once per wrapper, so the getters below always return the same
         * instance.
         */
        private val selectListenerField = View.OnClickListener {
            mainViewModel.toggleItemSelected(this@DocItemViewModel)
        }

        private val openListenerField = View.OnClickListener {
            mainViewModel.onItemClicked(this@DocItemViewModel)
        }

        val openListener: View.OnClickListener
            get() = openListenerField

        val selectListener: View.OnClickListener
            get() = selectListenerField
    }
}
