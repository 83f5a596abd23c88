package navigation

import androidx.navigation.NavDirections

/** Navigation of the compose screens (edit address, edit member details). */
interface AppNavigator {
    fun navigate(directions: NavDirections)

    fun back()
}
