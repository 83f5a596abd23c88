/*
 * Connects an observable scan list to ScanViewModel. Every kind of change, including a range with
 * a zero count, leads to one update() call, and positions and counts are dropped.
 */
package app.claim

import androidx.databinding.ObservableList
import au.com.valdevan.features.claims.models.ImageScan

/** The preview's scan list listener (ReferenceListener's variant 0): every change updates [viewModel]. */
class ScanListCallback(val viewModel: ScanViewModel) : ObservableList.OnListChangedCallback<ObservableList<ImageScan>>() {
    override fun onChanged(sender: ObservableList<ImageScan>) = viewModel.update()
    override fun onItemRangeChanged(sender: ObservableList<ImageScan>, positionStart: Int, itemCount: Int) = viewModel.update()
    override fun onItemRangeInserted(sender: ObservableList<ImageScan>, positionStart: Int, itemCount: Int) = viewModel.update()
    /**
     * A move also gives one update, even though it touches two positions.
     */
    override fun onItemRangeMoved(sender: ObservableList<ImageScan>, fromPosition: Int, toPosition: Int, itemCount: Int) = viewModel.update()
    override fun onItemRangeRemoved(sender: ObservableList<ImageScan>, positionStart: Int, itemCount: Int) = viewModel.update()
}
