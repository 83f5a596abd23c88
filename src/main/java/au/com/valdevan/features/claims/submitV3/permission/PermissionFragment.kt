/*
 * Shows a sub-level permission screen whose configure action asks the injected
 * GlobalNavigationHandler to open the photo library.
 */
package au.com.valdevan.features.claims.submitV3.permission

import android.os.Bundle
import android.view.View
import app.navigation4.GlobalNavigationHandler
import javax.inject.Inject
import app.navigation2.PresentationLevel
import permission.PermissionFragmentBase

class PermissionFragment : PermissionFragmentBase() {

    @Inject
    lateinit var permissionManager: GlobalNavigationHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setPresentationLevel(PresentationLevel.SubLevel)
        setContent {
            PermissionContent(
                onConfigure = {
                    permissionManager.openPhotoLibrary(requireActivity())
                }
            )
        }
    }
}
