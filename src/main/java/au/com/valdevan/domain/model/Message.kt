/*
 * Serializable message record that stores sentDate as text and parses it whenever date is read.
 */
package au.com.valdevan.domain.model

import java.util.Date
import kotlinx.serialization.Serializable
import app.ui.parseDate

@Serializable
data class Message(
    val id: String,
    val title: String,
    val category: String,
    val sentDate: String,
    val contentType: String,
    val contentUrl: String? = null,
) {
    /**
     * Has no backing field, so it is not serialized.
     */
    val date: Date
        get() = parseDate(sentDate)
}
