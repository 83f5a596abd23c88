package com.google.androidbrowserhelper.trusted.splashscreens

/** Stand-in (see TwaLauncher): the splash screen shown while a Trusted Web Activity starts; the SDK passes none. */
interface SplashScreenStrategy
