package app.outline

import androidx.compose.runtime.Composer
import androidx.navigation.NavController

/**
 * Helpers the compose lambdas and callbacks of the before-you-start screen (app.bridelin) call.
 */
object Outlines {

    /**
     * Goes on through the navigation action (or destination) with the given id.
     */
    @JvmStatic
    fun switchNavOption(actionId: Int, navController: NavController) {
        navController.navigate(actionId)
    }

    /**
     * Remembers the node's composite key hash and applies it to the node with the given setter, as
     * Compose's inlined layout code does when the hash is new (`Updater.set`).
     */
    @JvmStatic
    fun <T> setCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter)
    }
}
