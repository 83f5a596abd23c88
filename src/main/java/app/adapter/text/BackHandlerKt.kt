package app.adapter.text

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

fun OnBackPressedDispatcher.addBackCallback(
    owner: LifecycleOwner?,
    onBackPressed: OnBackPressedCallback.() -> Unit,
) {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBackPressed(this)
    }
    // With an owner, the callback follows its lifecycle; without one it stays until removed
    // explicitly.
    if (owner != null) addCallback(owner, callback) else addCallback(callback)
}
