package app.ui2

import android.view.View
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController

object NavControllerHelper {

    @JvmField
    var cachedIcon: ImageVector? = null

    fun findNavController(view: View): NavController {
        // Throws instead of returning null when no element of the sequence yields a NavController.
        return generateSequence(view, z2.c_2.k).mapNotNull(z2.c_2.l).firstOrNull() as NavController?
            ?: throw IllegalStateException("View $view does not have a NavController set")
    }

}
