/*
 * Holds a filter's numeric type and image path, and resolves its localized display name lazily
 * through the application instance.
 */
package com.evdabex.project.camerascanner.model

import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.app.BaseApp

class FilterItemModel(val type: Int, val imgPath: String) {
    private var cachedName = ""
    /**
     * This is read at construction, so instances must not be created before BaseApp.onCreate has
     * run.
     */
    private val app = BaseApp.instance

    val name: String
        get() {
            // An empty string means the name has not been resolved yet. Once set, the name is
            // reused, even if the app language changes later.
            if (cachedName.isEmpty()) {
                cachedName = when (type) {
                    1 -> app.getString(R.string.filter_original)
                    2 -> app.getString(R.string.filter_sharpen)
                    3 -> app.getString(R.string.filter_bright)
                    4 -> app.getString(R.string.filter_bw)
                    5 -> app.getString(R.string.filter_sketch)
                    6 -> app.getString(R.string.filter_nostalgic)
                    7 -> app.getString(R.string.filter_decolor)
                    else -> "null"
                }
            }
            return cachedName
        }
}
