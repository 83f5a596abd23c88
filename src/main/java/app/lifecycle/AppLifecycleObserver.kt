package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di.authCheckOnResume
import au.com.valdevan.BaseApplication
import kotlinx.coroutines.launch

/**
 * The application's observer of the process lifecycle; kind says which owner it stands for.
 * The application's (kind 5) runs the lock and refresh check each time the process resumes.
 */
class AppLifecycleObserver(@JvmField val kind: Int, @JvmField val owner: Any) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        if (kind == 5) owner.lifecycleScope.launch { authCheckOnResume(this@AppLifecycleObserver.owner as BaseApplication) }
    }
}
