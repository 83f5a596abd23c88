/*
 * Small helpers: one tints a possibly null drawable through DrawableHelper, the other scans report
 * groups in order and returns the first screenshot item, or null.
 */
package app.support

import android.graphics.drawable.Drawable
import app.capture.ItemType
import app.graphics.DrawableHelper
import app.report.ReportGroup
import app.screenshot.ScreenshotItem

fun Drawable?.tintDrawable(color: Int) {
    DrawableHelper.applyTint(this, color)
}

fun List<ReportGroup>.findScreenshotAttachment(): ScreenshotItem? {
    for (group in this) {
        for (item in group.items) {
            if (item.type == ItemType.SCREENSHOT) {
                // The cast throws ClassCastException if an item typed SCREENSHOT is not a
                // ScreenshotItem.
                return item as ScreenshotItem
            }
        }
    }
    return null
}
