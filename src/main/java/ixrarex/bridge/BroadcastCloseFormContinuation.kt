/*
 * Broadcasts a form close to Usabilla with the fragment model's form type and the given options.
 */
package ixrarex.bridge

import com.usabilla.sdk.ixrarex.Usabilla
import model.parcel.ParcelableOptions

suspend fun BannerFragment.broadcastCloseForm(options: ParcelableOptions) {
    val formType = this.model.formType
    Usabilla.broadcastCloseForm(formType, options)
}
