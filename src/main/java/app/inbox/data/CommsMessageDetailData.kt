/*
 * Serializable wrapper around one Detail, printed with a "Data" label.
 */
package app.inbox.data

import kotlinx.serialization.Serializable

@Serializable
data class CommsMessageDetailData(
    val detail: Detail
) {
    override fun toString(): String = "Data(detail=$detail)"
}
