package app.ui2

import android.view.View
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController

object NavControllerHelper {

    @JvmField
    var cachedIcon: ImageVector? = null

    fun findNavController(view: View): NavController {
        // Throws instead of returning null when neither the view nor a parent holds a NavController.
        return androidx.navigation.Navigation.findNavController(view)
    }

}
