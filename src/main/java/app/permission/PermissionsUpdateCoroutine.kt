/*
 * Reads the current permissions once and pushes one of two updates into the view model:
 * PreviewEventHandler(23) when the list is empty, otherwise SimpleExtendedState carrying the list.
 */
package app.permission

import app.claims.preview2.PreviewEventHandler
import app.claims.preview2.SimpleExtendedState

suspend fun updatePermissions(
        permissionsViewModel: PermissionViewModel,
        getPermissions: () -> List<String>
    ) {
    val permissions = getPermissions()
        if (permissions.isEmpty()) {
        permissionsViewModel.update(PreviewEventHandler(23))

        } else {
            permissionsViewModel.update(SimpleExtendedState(1, permissions))
        }
}
