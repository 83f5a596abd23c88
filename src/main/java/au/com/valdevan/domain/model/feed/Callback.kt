/*
 * Models a callback request as a URL with an optional type, HTTP method and raw JSON body; it is
 * JSON-serializable and Parcelable for passing between Android components.
 */
package au.com.valdevan.domain.model.feed

import android.os.Parcelable
import au.com.valdevan.domain.model.RawJsonSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Callback(
    val url: String,
    val type: CallbackType? = null,
    val method: CallbackMethod? = null,
    @Serializable(with = RawJsonSerializer::class)
    val body: String? = null
) : Parcelable {

    /**
     * Serialized as lowercase "dismiss" and "retain".
     */
    @Serializable
    enum class CallbackType {
        @SerialName("dismiss")
        Dismiss,

        @SerialName("retain")
        Retain
    }

    @Serializable
    enum class CallbackMethod {
        /**
         * Method names serialize exactly as written, in uppercase.
         */
        POST,
        GET,
        PUT,
        DELETE,
        PATCH
    }
}
