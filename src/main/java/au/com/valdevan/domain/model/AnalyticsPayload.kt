/*
 * An analytics event with an optional name, a required label and optional untyped parameters.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AnalyticsPayload(
    val name: String?,
    val label: String,
    val parameters: Map<String, @RawValue @Serializable(with = ParameterValueSerializer::class) Any?>? = null
) :
    Parcelable
