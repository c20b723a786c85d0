/*
 * Copies every image of the selected document at index into the directory of the merged document,
 * and adds only the copies that succeed to the merged image list. It returns that source entry so
 * the caller can remove it.
 */
package app.doc.importer

import app.ads.FileStore
import app.ads.util.FileUtils
import com.evdabex.project.camerascanner.model.DocItem
import java.io.File

suspend fun HomeViewModel.copyImages(list: ArrayList<DocItemViewModel>, index: Int, imported: DocItem, del_after_import: Boolean): DocItemViewModel {
    val docItemViewModel = list[index]

    var allCopied = true
    for (j in 0 until docItemViewModel.docItem.imgList.size) {
        val oldImg = File(docItemViewModel.docItem.imgList[j])
        // Each name joins the current millis, the source index and the image index, so index 2,
        // image 0 gives <millis>_2_0.jpeg, and images from different sources do not collide.
        val newImg = FileStore.getInstance().getDocFileNamed(imported, "${System.currentTimeMillis()}_${index}_$j.jpeg")
        if (FileUtils.copyFile(oldImg, newImg)) {
            imported.imgList.add(newImg.absolutePath)
        } else {
            allCopied = false
        }
    }
    // The source directory is cleared only after all of its images were copied.
    if (del_after_import && allCopied) {
        updateDocItem(docItemViewModel)
        FileUtils.clearDir(FileStore.getInstance().getDocDir(docItemViewModel.docItem))
    }

    return docItemViewModel
}
