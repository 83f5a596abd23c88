/*
 * Parcelable pairing of an Intent with a flag saying whether it is available.
 */
package app.feedback

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PlayStoreInfo(val intent: Intent, val isAvailable: Boolean) : Parcelable
