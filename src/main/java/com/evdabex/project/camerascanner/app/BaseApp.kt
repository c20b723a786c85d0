/*
 * Sets up process-wide state when the application process starts. It stores itself as a static
 * instance, then calls the context, ads, session, language, SDK and translation helpers in a fixed
 * order. The UI language is resolved from the saved setting. The SDK receives a callback that
 * ignores every event.
 */
package com.evdabex.project.camerascanner.app

import android.app.Application
import app.core.lib.kit.ads.AdsSupport.AdsInitializer
import app.ads.util.AppContextHolder
import app.ads.LanguageHelper
import app.settings.AppSettings
import app.settings.SessionEventReporter
import app.translate.LanguageCache
import app.service.module.client.sdk.Sdk
import app.service.module.client.sdk.event.Event
import app.service.module.client.sdk.event.EventCallback
import com.evdabex.project.camerascanner.model.LanguageItem

class BaseApp : Application() {

    companion object {
        lateinit var instance: BaseApp
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that later calls and FilterItemModel can read BaseApp.instance.
        // Reading this lateinit property before onCreate throws.
        instance = this

        AppContextHolder.attach(this)
        AdsInitializer.start()
        SessionEventReporter().reportSession()
        LanguageHelper.saveDefaultLanguageIfNeeded()
        // getItmByValue falls back to EN for any stored value outside 1..11.
        LanguageHelper.applyLanguage(LanguageItem.getItmByValue(AppSettings.getInstance().appLanguage))
        Sdk.init(this, EmptyCallback)
        LanguageCache.instance.fillTranslatorLanItems()
    }

    private object EmptyCallback : EventCallback {
        override fun onEvent(event: Event?) {
            // No-op
        }
    }
}
