/*
 * Locates the NavController for a fragment, and copies nullable maps into concurrent maps without
 * null entries.
 */
package app.support

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui2.NavControllerHelper
import java.util.concurrent.ConcurrentHashMap

fun Fragment.findNavController(): NavController {
    var current: Fragment? = this
    // Walks up the parent chain, checking each fragment itself and then its child manager's
    // primary navigation fragment, so the nearest host wins.
    while (current != null) {
        if (current is NavHostFragment) {
            return current.navController
        }
        val primaryNav = current.childFragmentManager.primaryNavigationFragment
        if (primaryNav is NavHostFragment) {
            return primaryNav.navController
        }
        current = current.parentFragment
    }

    // Fall back to the fragment's view, or the dialog window of a DialogFragment
    (this.view
        ?: if (this is DialogFragment) this.dialog?.window?.decorView else null)?.also { view ->
        return NavControllerHelper.findNavController(view)
    }

    // Reached only when neither the parent chain nor a view or dialog window yields a controller.
    throw IllegalStateException("Fragment $this does not have a NavController set")
}

/**
 * Returns null for a null receiver; otherwise keeps only entries whose key and value are both
 * non-null, because ConcurrentHashMap accepts no nulls, so {a=1, null=2, b=null} becomes {a=1}.
 */
internal fun <K : Any, V : Any> Map<K?, V?>?.copyNonNullEntries(): ConcurrentHashMap<K, V>? {
    return takeIf { it != null }?.let { nonNullMap ->
        val nonNullMapCopy = ConcurrentHashMap<K, V>()
        nonNullMap.forEach { mutableEntry ->
            val key = mutableEntry.key
            val value = mutableEntry.value
            if (key != null && value != null) {
                nonNullMapCopy[key] = value
            }
        }
        nonNullMapCopy
    }
}
