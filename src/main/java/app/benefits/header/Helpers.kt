package app.benefits.header

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * Small shared helpers that the screens, bindings and Compose code call statically.
 */
object Helpers {
    /** Stores the key in the composer's slot and applies block to the node with it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun configureItem(key: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(key)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }

    @JvmStatic
    fun dpSize(width: Int, height: Int): DpSize = DpSize(width.dp, height.dp)

    /** (a - b) * fraction + offset. */
    @JvmStatic
    fun scaleOffset(a: Float, b: Float, fraction: Float, offset: Float): Float = (a - b) * fraction + offset

    /** (hash + the flag's hash) * multiplier, one step of a data class hash. */
    @JvmStatic
    fun hashBoolean(hash: Int, multiplier: Int, flag: Boolean): Int = (hash + flag.hashCode()) * multiplier

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()

    @JvmStatic
    fun concat5(a: String?, b: String?, c: String?, d: String?, e: String?): String = "$a$b$c$d$e"

    @JvmStatic
    fun getDimenPixelSize(view: View, id: Int): Int = view.getDimenPixelSize(id)

    @JvmStatic
    fun navigateTo(id: Int, navController: NavController) = navController.navigate(id)

    @JvmStatic
    fun navigate(id: Int, navController: NavController) = navController.navigate(id)

    @JvmStatic
    fun navigateSafely(id: Int, navController: NavController) = navController.navigate(id)
}
