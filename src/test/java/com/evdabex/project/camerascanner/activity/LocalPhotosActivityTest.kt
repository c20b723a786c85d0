/*
 * Drives the photo picker from start to finish. A fake MediaStore provider lists two paths, and
 * only one of them exists on disk; the picker must show just that one, and picking it returns
 * result 10001. That result is then fed to HomeViewModel.onActivityResult. It must create a new
 * document, announce it through openDocEvent and store a page that reads back as the picked file's
 * text. The top-level paths list is shared between the test and DevicePhotos, so it has to be set
 * before the provider is queried.
 */
package com.evdabex.project.camerascanner.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import app.database.AppDatabase
import app.doc.importer.HomeViewModel
import app.doc.importer.idleUntil
import app.doc.importer.startProviders
import app.settings.AppSettings
import app.ui.binding.ToggleItemBinding
import app.ui.gallery.list.LocalPhotosAdapter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The device's photo library (MediaStore) as the picker reads it. */
class DevicePhotos : ContentProvider() {
    override fun onCreate() = true
    /**
     * Returns a one-column cursor of DATA with one row per entry of paths. Projection, selection,
     * arguments and sort are ignored, and an empty paths list gives an empty cursor.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { paths.forEach { addRow(arrayOf(it)) } }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/**
 * This is top-level so the provider, which Robolectric creates rather than the test, can read the
 * paths the test puts here.
 */
private var paths = listOf<String>()

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocalPhotosActivityTest {

    @Test
    fun aPhotoPickedInThePickerLandsInANewDocument() {
        startProviders()
        // This changes the shared settings singleton; the last step of the test sets it back to
        // true.
        AppSettings.getInstance().isAlbumToAdjust = false
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "picked.jpeg").apply { writeText("page") }
        // This file is never written, so its path is in the cursor but not on disk. That is why
        // the list should hold one item, not two.
        val gone = File(app.cacheDir, "gone.jpeg")
        paths = listOf(photo.absolutePath, gone.absolutePath)
        // Registering under MediaStore.AUTHORITY sends the picker's MediaStore queries to
        // DevicePhotos.
        Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY)
        val picker = Robolectric.buildActivity(LocalPhotosActivity::class.java).setup().get()
        // Only photos whose file exists are offered.
        idleUntil { picker.binding.optionsList.adapter!!.itemCount == 1 }

        // A RecyclerView creates no row views until it is measured and laid out. Without these two
        // calls, findViewHolderForAdapterPosition(0) would return null.
        picker.binding.optionsList.measure(0, 0)
        picker.binding.optionsList.layout(0, 0, 1080, 1920)
        val row = picker.binding.optionsList.findViewHolderForAdapterPosition(0) as LocalPhotosAdapter.LocalPhotosViewHolder
        (row.binding as ToggleItemBinding).toggleLayout.performClick()
        // Confirms the toggled selection, which should end the picker with result code 10001.
        picker.binding.ivSecondary.performClick()

        assertEquals(10001, shadowOf(picker).resultCode)
        // A fresh HomeViewModel gets the picker's result intent under the same request code 10001.
        val list = HomeViewModel(app)
        list.onActivityResult(10001, shadowOf(picker).resultIntent)
        // With the album setting off the new document opens on its pages.
        idleUntil { list.events.openDocEvent.value != null }

        val doc = list.events.openDocEvent.value!!
        // The new document is found in the list by date, and then in the database by id.
        assertTrue(list.docItems.any { it.docItem.date == doc.date })
        val stored = runBlocking { AppDatabase.getInstance().loadAllDocItems() }.first { it.id == doc.id }
        // "page" is the text written to the picked file, so each stored page must have the same
        // content.
        assertEquals(listOf("page"), stored.imgList.map { File(it).readText() })
        // The settings store outlives the test: back to the default.
        AppSettings.getInstance().isAlbumToAdjust = true
    }
}
