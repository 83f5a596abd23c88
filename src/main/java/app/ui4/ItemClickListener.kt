/*
 * Routes a tap on an image row by index: 0 passes the image code and tapped view to the pop-up
 * handler, and any other index selects the item.
 */
package app.ui4

import android.view.View

class ItemClickListener(
    private val holder: ImageScanViewHolder,
    private val item: ClaimImageItem,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> holder.onPopUpClicked(item.imageCode, view)
            else -> holder.onClaimItemSelected(item.imageCode)
        }
    }

}
