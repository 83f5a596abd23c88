package app.claim

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.ClaimCategoryItem
import app.storage.CaptureType
import au.com.valdevan.features.claims.ClaimActivity

/**
 * The category popup of ClaimActivity: each item starts its image source for [item].
 */
class ClaimSourceMenuListener(
    private val activity: ClaimActivity,
    private val item: ClaimCategoryItem,
    private val screen: AnalyticsScreen,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val source = when (menuItem.itemId) {
            R.id.camera -> CaptureType.Scan
            R.id.photo -> CaptureType.Photo
            R.id.file -> CaptureType.Document
            else -> return false
        }
        activity.startImageSource(item, source, screen)
        return true
    }
}
