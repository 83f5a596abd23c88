package com.google.androidbrowserhelper.trusted

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy

/**
 * Stand-in for Android Browser Helper's Trusted Web Activity launcher, which no registry here serves. The
 * Auth0 SDK makes one for each web login and destroys it after; it launches with it only for a login as a
 * Trusted Web Activity, which the app never asks for. A launch opens the URL in the browser as a plain view.
 */
class TwaLauncher(private val context: Context) {

    /** What a launch falls back to where no browser takes Trusted Web Activities. */
    interface FallbackStrategy

    fun launch(
        builder: TrustedWebActivityIntentBuilder,
        callback: CustomTabsCallback?,
        splashScreenStrategy: SplashScreenStrategy?,
        completionCallback: Runnable?,
        fallbackStrategy: FallbackStrategy,
    ) {
        context.startActivity(Intent(Intent.ACTION_VIEW, builder.uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        completionCallback?.run()
    }

    fun destroy() {}

    companion object {
        /** Falling back to a custom tab. */
        @JvmField
        val CCT_FALLBACK_STRATEGY: FallbackStrategy = object : FallbackStrategy {}
    }
}
