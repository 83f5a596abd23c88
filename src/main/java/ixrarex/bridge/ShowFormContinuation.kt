/*
 * Launches an in-app review from the host activity for the model's form type; requireActivity
 * throws when the fragment is detached.
 */
package ixrarex.bridge

import app.support.launchInAppReview
import model.parcel.ParcelableOptions

suspend fun BannerFragment.showForm(options: ParcelableOptions, campaignId: String) {
    val activity = requireActivity()
    launchInAppReview(activity, this.model.formType, options, campaignId)
}
