/*
 * Sets up process-wide state when the app starts: a static context holder, a no-op RxJava error
 * handler, logger formatting that forwards each message to Crashlytics, and the root Toothpick
 * scope with the application-level bindings.
 */
package com.dorlavan.smarttracker.app

import android.app.Application
import android.content.Context

import com.dorlavan.smarttracker.BuildConfig
import com.dorlavan.smarttracker.app.di.AppModule
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.riningan.util.Logger

import io.reactivex.plugins.RxJavaPlugins

import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.smoothie.module.SmoothieApplicationModule

class App : Application() {
    companion object {
        /**
         * Set in onCreate; reading App.context before then throws, because the lateinit property
         * is still uninitialized.
         */
        private lateinit var mContext: Context

        val context: Context
            get() = mContext
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this

        // RxJava errors that cannot reach a subscriber are dropped here instead of going to the
        // default handler, which would crash the process.
        RxJavaPlugins.setErrorHandler {  }
        Logger.Config
            .removeApplicationId(BuildConfig.APPLICATION_ID.replace(".develop", ""))
            .addPreffix(BuildConfig.VERSION_NAME)
            .setDateFormat("yyyy-MM-dd: HH:mm:ss.SSS")
            .setOnMessageListener { type, message -> Firebase.crashlytics.log("${type.name}:$message")  }

        Toothpick.setConfiguration(Configuration.forProduction())
        // The root scope is keyed by this Application instance.
        Toothpick.openScope(this).installModules(SmoothieApplicationModule(this), AppModule(context))
    }
}
