/*
 * Pairs the Application with a CoroutineDispatcher for code needing both.
 */
package app.benefits.header

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher

class AppDispatchers(
    val application: Application,
    val dispatcher: CoroutineDispatcher
)
