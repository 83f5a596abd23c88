package app.debug

import javax.inject.Qualifier

/** Marks the shared preferences of the debug menu. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugSharedPreferences
