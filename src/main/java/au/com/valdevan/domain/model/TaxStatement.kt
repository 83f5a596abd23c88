/*
 * Describes one tax statement and its document URL; serializable via kotlinx.serialization and
 * Parcelable for passing between Android components.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TaxStatement(
    val id: String,
    val name: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val documentURL: String,
    val contactId: String
) : Parcelable
