/*
 * Declares what claim fragments ask of their host: image capture, the shared attachment view
 * model, removing or uploading scans, category navigation and menus, errors and going back. It
 * holds no state, and each implementation decides the effects.
 */
package app.claim

import android.net.Uri
import android.view.View
import app.storage.CaptureType
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.claims.ClaimAttachmentViewModel

/**
 * The activity that hosts the claim screens (ClaimActivity), as its fragments reach it.
 */
interface ClaimScreenHost {
    fun startImageSource(item: ClaimCategoryItem, source: CaptureType, screen: AnalyticsScreen)
    fun getAttachmentViewModel(): ClaimAttachmentViewModel
    fun cancelReview(screen: AnalyticsScreen)
    /**
     * The id is nullable, and what a null id removes is up to the implementation.
     */
    fun removeClaimImage(scanId: Int?)
    fun navigateToClaimCategory(fromScreen: AnalyticsScreen, disabled: Boolean)
    fun uploadImages(uris: List<Uri>)
    fun navigateUp()
    fun showErrorDialog()
    fun showCategoryMenu(item: ClaimCategoryItem, anchor: View, gravity: Int, screen: AnalyticsScreen)
}
