/*
 * Parcelable enum of three capture kinds, so a value can travel in bundles.
 */
package app.storage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CaptureType : Parcelable {
    Scan,
    Photo,
    Document
}
