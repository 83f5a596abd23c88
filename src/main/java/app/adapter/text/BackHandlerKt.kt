/*
 * Registers a back-press callback built from the lambda through ActionDispatcher with true, tied
 * to the owner's lifecycle when an owner is given.
 */
package app.adapter.text

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import app.claims.categories.ActionDispatcher

fun OnBackPressedDispatcher.addBackCallback(
    owner: LifecycleOwner?,
    onBackPressed: OnBackPressedCallback.() -> Unit,
) {
    val callback = ActionDispatcher(onBackPressed, true)
    // Without an owner, the callback stays registered until it is removed explicitly.
    if (owner != null) addCallback(owner, callback) else addCallback(callback)
}
