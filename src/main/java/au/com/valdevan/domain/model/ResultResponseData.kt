/*
 * Serializable, parcelable result payload: an optional icon and severity, a title, and a list of
 * result components.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@kotlinx.serialization.Serializable
@Parcelize
data class ResultResponseData(
    val icon: String?,
    val severity: ResultSeverity? = null,
    val title: String,
    val content: List<ResultComponent>
) : Parcelable
