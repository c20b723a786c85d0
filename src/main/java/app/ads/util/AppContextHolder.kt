package app.ads.util

import android.app.Application
import android.content.Context

/** Holds the Application for code that has no context of its own; BaseApp attaches it first. */
object AppContextHolder {
    private lateinit var app: Application

    @JvmStatic
    fun attach(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApp(): Application = app

    @JvmStatic
    fun getContext(): Context = app
}
