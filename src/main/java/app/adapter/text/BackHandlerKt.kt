package app.adapter.text

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.activity.addCallback

fun OnBackPressedDispatcher.addBackCallback(
    owner: LifecycleOwner?,
    onBackPressed: OnBackPressedCallback.() -> Unit,
) {
    // With an owner, the callback follows its lifecycle; without one it stays until removed
    // explicitly.
    addCallback(owner, true, onBackPressed)
}
