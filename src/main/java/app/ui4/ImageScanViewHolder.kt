/*
 * Holds an image row's alert-item binding and the three callbacks that the adapter's bind code and
 * ItemClickListener invoke on taps.
 */
package app.ui4

import androidx.recyclerview.widget.RecyclerView
import app.productinfo.ActionHandler
import app.ui.binding.AlertItemBinding2

class ImageScanViewHolder internal constructor(
    internal val binding: AlertItemBinding2,
    internal val onPopUpClicked: ActionHandler,
    internal val onNoTextWarningClicked: SummaryCallback,
    internal val onClaimItemSelected: ClaimSummaryCallback,
) : RecyclerView.ViewHolder(binding.root) {
}
