package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * The application's observer of the process lifecycle; kind says which owner it stands for.
 */
class AppLifecycleObserver(@JvmField val kind: Int, @JvmField val owner: Any) : DefaultLifecycleObserver
