package au.com.valdevan.common

import android.content.Context
import app.ui2.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The string resource named [name], its placeholders filled with [args] in order. */
fun getReplacedString(context: Context, name: String, vararg args: Any?): String =
    context.getString(context.resources.getIdentifier(name, "string", context.packageName), *args)

/** Launches [block]; an exception it throws goes to [errorBlock] instead of the scope. */
fun CoroutineScope.safeLaunch(
    errorBlock: (suspend (Exception) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineLauncher.launch(this, errorBlock, block)
