package app.doc.util.tools

import android.app.Activity
import android.content.Intent
import app.ads.util.AppContextHolder

/** Starts an activity from code that holds no activity (a new task from the app context). */
object ActivityUtils {
    @JvmStatic
    fun lanuch(activityClass: Class<out Activity>) {
        val context = AppContextHolder.getContext()
        context.startActivity(Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
