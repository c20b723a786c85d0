/*
 * Builds the app's custom dialogs. Each show function inflates a layout, finds its views, wires
 * one shared click listener, and passes the view to buildDialog, which creates an AlertDialog with
 * a transparent window and side padding. None of them calls show(), so the caller must show the
 * returned dialog. Each click listener captures a dialog variable that is assigned only after
 * buildDialog returns, and clicks come after that, so dismiss() reaches the real dialog. Choices
 * go out through the callback interfaces below. The share and language dialogs also read and write
 * AppSettings directly, and the nested LanguageAdapter draws the language list.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ads.util.DensityUtil
import app.analytics.AnalyticsHelper
import app.settings.AppSettings

import com.google.android.material.textfield.TextInputEditText
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.model.LanguageItem

object DialogHelper {

    // --- Delete Dialog ---

    fun showDeleteDialog(
        activity: Activity,
        message: String,
        listener: OnDeleteListener
    ): AlertDialog {
        // The view is inflated with a null parent because the dialog, not a container, hosts it.
        // The !! lookups throw if the layout lacks any of these ids.
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_dialog_delete_item, null)
        val tvMessage = view.findViewById<TextView>(R.id.textMessage)!!
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)!!
        val btnDelete = view.findViewById<TextView>(R.id.btnDelete)!!

        // This is declared before the listener so the lambda can capture it. It stays null until
        // buildDialog returns, which is why dismiss is called through ?.
        var dialog: AlertDialog? = null
        // Both buttons share this listener. Delete fires onDelete first, then either button
        // dismisses. A back press or outside tap dismisses without any callback, because
        // buildDialog makes dialogs cancelable.
        val clickListener = View.OnClickListener { v ->
            if (v?.id == R.id.btnDelete) {
                listener.onDelete()
            }
            dialog?.dismiss()
        }

        tvMessage.text = message
        btnDelete.setOnClickListener(clickListener)
        btnCancel.setOnClickListener(clickListener)

        dialog = buildDialog(activity, view)
        return dialog
    }

    // --- Share Dialog ---

    fun showShareDialog(activity: Activity, listener: OnShareListener): AlertDialog {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_dialog_share_file, null)
        val btnShare = view.findViewById<TextView>(R.id.textShare)!!
        val sizeHigh = view.findViewById<RelativeLayout>(R.id.layoutOriginal)!!
        val sizeMedium = view.findViewById<RelativeLayout>(R.id.layoutMedium)!!
        val sizeLow = view.findViewById<RelativeLayout>(R.id.layoutSmall)!!

        var dialog: AlertDialog? = null
        // Only the Share button dismisses. Tapping a size row stores its quality in AppSettings
        // and redraws all three rows, so the user can change size several times before sharing.
        // For example, tapping layoutMedium stores 70, and setSizeLabels then marks only the
        // medium row as selected.
        val clickListener = View.OnClickListener { v ->
            when (v?.id) {
                R.id.textShare -> {
                    listener.onShare()
                    dialog?.dismiss()
                }
                R.id.layoutOriginal -> {
                    AppSettings.getInstance().sharedPdfQuality = 100
                    setSizeLabels(activity, sizeHigh, sizeMedium, sizeLow)
                }
                R.id.layoutMedium -> {
                    AppSettings.getInstance().sharedPdfQuality = 70
                    setSizeLabels(activity, sizeHigh, sizeMedium, sizeLow)
                }
                R.id.layoutSmall -> {
                    AppSettings.getInstance().sharedPdfQuality = 40
                    setSizeLabels(activity, sizeHigh, sizeMedium, sizeLow)
                }
            }
        }

        btnShare.setOnClickListener(clickListener)
        sizeHigh.setOnClickListener(clickListener)
        sizeMedium.setOnClickListener(clickListener)
        sizeLow.setOnClickListener(clickListener)

        dialog = buildDialog(activity, view)
        // Labels are drawn on show rather than at build time, so they reflect whatever quality
        // AppSettings holds when the dialog appears.
        dialog.setOnShowListener {
            setSizeLabels(activity, sizeHigh, sizeMedium, sizeLow)
        }
        return dialog
    }

    // --- Rename Dialog ---

    fun showRenameDialog(
        activity: Activity,
        listener: OnRenameListener,
        oldName: String
    ): AlertDialog {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_dialog_share_rename, null)
        val inputNewName = view.findViewById<TextInputEditText>(R.id.input)!!
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)!!
        val btnSave = view.findViewById<TextView>(R.id.btnSave)!!

        var dialog: AlertDialog? = null
        // Save and the keyboard Done action below use the same trim-and-check logic, so a name of
        // only spaces trims to empty and is ignored. Cancel dismisses without calling onRename.
        val clickListener = View.OnClickListener { v ->
            when (v?.id) {
                R.id.btnCancel -> dialog?.dismiss()
                R.id.btnSave -> {
                    val newName = inputNewName.text.toString().trim()
                    // An empty name keeps the dialog open
                    if (newName.isNotEmpty()) {
                        listener.onRename(newName)
                        dialog?.dismiss()
                    }
                }
            }
        }

        btnSave.setOnClickListener(clickListener)
        btnCancel.setOnClickListener(clickListener)
        // Prefills the current name so the user edits it rather than retyping it.
        inputNewName.setText(oldName)
        // Returning true consumes every editor action, including ones other than Done, which then
        // do nothing.
        inputNewName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val newName = inputNewName.text.toString().trim()
                if (newName.isNotEmpty()) {
                    listener.onRename(newName)
                    dialog?.dismiss()
                }
            }
            true
        }

        dialog = buildDialog(activity, view)
        return dialog
    }

    // --- Language Dialog ---

    fun showLanguageDialog(context: Context): AlertDialog {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_dialog_choose_language, null)
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)!!
        val btnOk = view.findViewById<TextView>(R.id.btnOk)!!
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!

        // This is kept apart from selectedLanguage so OK can tell whether anything changed. The
        // adapter starts from the same stored value.
        val originalLanguage = AppSettings.getInstance().appLanguage
        var selectedLanguage = originalLanguage

        val adapter = LanguageAdapter(
            context,
            LanguageItem.all,
            object : LanguageAdapter.OnLanguageSelectedListener {
                // This only records the pick. Nothing is saved until OK is pressed, so Cancel or a
                // back press discards it.
                override fun onLanguageSelected(item: LanguageItem) {
                    selectedLanguage = item.value
                }
            }
        )

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        var dialog: AlertDialog? = null
        val clickListener = View.OnClickListener { v ->
            if (v?.id == R.id.btnOk && originalLanguage != selectedLanguage) {
                AnalyticsHelper.instance
                    .logEvent("setting_language_switch")
                AppSettings.getInstance().appLanguage = selectedLanguage
                val item = LanguageItem.getItmByValue(selectedLanguage)
                LanguageHelper.applyLanguage(item)
            }
            dialog?.dismiss()
        }

        btnCancel.setOnClickListener(clickListener)
        btnOk.setOnClickListener(clickListener)

        dialog = buildDialog(context, view)
        return dialog
    }

    // --- Loading Dialog ---

    fun showLoadingDialog(activity: Activity): AlertDialog {
        // This dialog has no buttons or listener, so the caller must dismiss it.
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_dialog_loading, null)
        val dialog = buildDialog(activity, view)
        // Overrides the cancelable default from buildDialog, so neither back nor an outside tap
        // can close it while work runs.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    // --- Quit or Save Dialog ---

    fun showQuitSaveDialog(activity: Activity, listener: OnQuitOrSaveListener): AlertDialog {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_dialog_quit_save, null)
        val btnQuit = view.findViewById<TextView>(R.id.btnQuit)!!
        val btnSave = view.findViewById<TextView>(R.id.btnSave)!!

        var dialog: AlertDialog? = null
        // Each button fires its own callback and then dismisses. There is no cancel button, but
        // back or an outside tap still dismisses without either callback.
        val clickListener = View.OnClickListener { v ->
            when (v?.id) {
                R.id.btnQuit -> listener.onQuit()
                R.id.btnSave -> listener.onSave()
            }
            dialog?.dismiss()
        }

        btnSave.setOnClickListener(clickListener)
        btnQuit.setOnClickListener(clickListener)

        dialog = buildDialog(activity, view)
        return dialog
    }

    // --- Keep or Delete Dialog ---

    fun showKeepDeleteDialog(activity: Activity, listener: OnKeepOrDeleteListener): AlertDialog {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_dialog_save, null)
        val btnDelete = view.findViewById<TextView>(R.id.textDelete)!!
        val btnKeep = view.findViewById<TextView>(R.id.textKeep)!!
        val btnCancel = view.findViewById<TextView>(R.id.textCancel)!!

        var dialog: AlertDialog? = null
        // onKeepOrDelete gets true for Delete and false for Keep. Cancel matches neither branch
        // and only dismisses.
        val clickListener = View.OnClickListener { v ->
            when (v?.id) {
                R.id.textDelete -> listener.onKeepOrDelete(true)
                R.id.textKeep -> listener.onKeepOrDelete(false)
            }
            dialog?.dismiss()
        }

        btnDelete.setOnClickListener(clickListener)
        btnKeep.setOnClickListener(clickListener)
        btnCancel.setOnClickListener(clickListener)

        dialog = buildDialog(activity, view)
        return dialog
    }

    // --- Helpers ---

    fun buildDialog(context: Context, view: View): AlertDialog {
        // Every show function uses this helper. It creates the dialog but does not show it, and
        // makes it cancelable, which showLoadingDialog later overrides.
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        builder.setCancelable(true)
        val dialog = builder.create()
        // A transparent window background, so only the inflated layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Pads the decor view on the left and right by 40 passed through DensityUtil.dp2px,
        // keeping the dialog clear of the screen edges. The window may be null, hence the safe
        // calls.
        dialog.window?.decorView?.setPadding(
            DensityUtil.dp2px(40.0f), 0,
            DensityUtil.dp2px(40.0f), 0
        )
        return dialog
    }

    /**
     * Reads the stored quality and marks exactly one of the three rows. The values 40, 70 and 100
     * match the ones the share dialog writes. Any other stored value matches no branch, leaving
     * titles and icons as the layout inflated them.
     */
    private fun setSizeLabels(
        activity: Activity,
        sizeHigh: RelativeLayout,
        sizeMedium: RelativeLayout,
        sizeLow: RelativeLayout
    ) {
        when (AppSettings.getInstance().sharedPdfQuality) {
            40 -> {
                bindSizeItem(sizeHigh, activity.getString(R.string.original_size), false)
                bindSizeItem(sizeMedium, activity.getString(R.string.medium), false)
                bindSizeItem(sizeLow, activity.getString(R.string.small), true)
            }
            70 -> {
                bindSizeItem(sizeHigh, activity.getString(R.string.original_size), false)
                bindSizeItem(sizeMedium, activity.getString(R.string.medium), true)
                bindSizeItem(sizeLow, activity.getString(R.string.small), false)
            }
            100 -> {
                bindSizeItem(sizeHigh, activity.getString(R.string.original_size), true)
                bindSizeItem(sizeMedium, activity.getString(R.string.medium), false)
                bindSizeItem(sizeLow, activity.getString(R.string.small), false)
            }
        }
    }

    /**
     * Each row layout must contain textType and iconSelected, or the !! lookups throw. The icon
     * swaps between the selected and normal images.
     */
    private fun bindSizeItem(item: RelativeLayout, titleText: String, isSelected: Boolean) {
        val tvTitle = item.findViewById<TextView>(R.id.textType)!!
        val iconSelect = item.findViewById<ImageView>(R.id.iconSelected)!!
        tvTitle.text = titleText
        if (isSelected) {
            iconSelect.setImageResource(R.mipmap.ic_size_selected)
        } else {
            iconSelect.setImageResource(R.mipmap.ic_size_normal)
        }
    }

    // --- Callback Interfaces ---

    interface OnDeleteListener {
        fun onDelete()
    }

    interface OnKeepOrDeleteListener {
        /**
         * isDelete is true only from the Delete button.
         */
        fun onKeepOrDelete(isDelete: Boolean)
    }

    interface OnQuitOrSaveListener {
        fun onQuit()
        fun onSave()
    }

    interface OnRenameListener {
        fun onRename(newName: String)
    }

    interface OnShareListener {
        fun onShare()
    }

    // --- LanguageAdapter ---

    class LanguageAdapter(
        private val context: Context,
        private val languages: List<LanguageItem>,
        private val listener: OnLanguageSelectedListener
    ) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

        /**
         * Read once at construction, so it matches the dialog's originalLanguage. After that it
         * tracks taps inside the adapter and is never written back to AppSettings here.
         */
        private var selectedValue: Int = AppSettings.getInstance().appLanguage

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_choose_language, parent, false)
            return LanguageViewHolder(view)
        }

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val item = languages[position]
            if (selectedValue == item.value) {
                holder.icon.setImageResource(R.mipmap.ic_choose_language_selected)
            } else {
                holder.icon.setImageResource(R.mipmap.ic_choose_language_normal)
            }
            holder.label.text = item.getName(context)
            // A new listener is set on each bind because holders are reused for different
            // positions. Tapping the already selected item does nothing. Otherwise the selection
            // moves, the listener is told, and notifyDataSetChanged rebinds all rows so the old
            // icon turns normal and the new one turns selected.
            holder.itemView.setOnClickListener {
                if (selectedValue != item.value) {
                    selectedValue = item.value
                    listener.onLanguageSelected(item)
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int = languages.size

        interface OnLanguageSelectedListener {
            fun onLanguageSelected(item: LanguageItem)
        }

        class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Looked up once per holder rather than on every bind. The item layout must have both
             * ids, or !! throws.
             */
            val icon: ImageView = itemView.findViewById(R.id.iconSelected)!!
            val label: TextView = itemView.findViewById(R.id.textLanguage)!!
        }
    }
}
