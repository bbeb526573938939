/*
 * Application entry point. At startup it enables Crashlytics collection, stores the application
 * context statically and queues sticker indexing.
 */
package com.zalrolor.yotricks

import android.app.Application
import android.content.Context
import com.zalrolor.yotricks.stickers.StickerIndexingService
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MainApplication: Application() {

    override fun onCreate() {
        super.onCreate()
        configureCrashReporting()
        // Set before enqueueWork, which dereferences ctx with !!.
        ctx = applicationContext
        StickerIndexingService().apply { enqueueWork(ctx!!) }
    }

    private fun configureCrashReporting() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    companion object {
        /**
         * Null until onCreate runs; read elsewhere with !!.
         */
        var ctx: Context? = null
    }
}
