package au.com.valdevan.common

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The helpers as the claims history screen calls them; they hand on to the app's own
 * (coroutines.core's launch, app.ui2's string lookup).
 */
object CoroutineLauncher {

    /** The app string named [name]. */
    fun stringByName(fragment: Fragment, name: String): String =
        app.ui2.CoroutineLauncher.stringByName(fragment, name)

    /** launch with the mask of the arguments left to their defaults (1: context, 2: start). */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int
    ): Job = coroutines.core.CoroutineLauncher.launch(scope, context, start, block, mask)
}
