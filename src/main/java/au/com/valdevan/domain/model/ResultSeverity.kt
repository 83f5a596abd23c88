/*
 * Parcelable, serializable severity levels whose JSON names are lowercase strings.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@Parcelize
enum class ResultSeverity : Parcelable {
    @SerialName("info")
    INFO,

    @SerialName("error")
    ERROR,

    @SerialName("success")
    SUCCESS,

    /**
     * The wire value is the short "warn", not "warning".
     */
    @SerialName("warn")
    WARNING
}
