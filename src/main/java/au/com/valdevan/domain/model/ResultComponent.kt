package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * One block of a result screen's content; a type the app does not know decodes as Unknown.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed interface ResultComponent : Parcelable {

    @Parcelize
    @Serializable
    @SerialName("copy")
    data class Copy(val subtitle: String?, val message: String?) : ResultComponent

    @Parcelize
    @Serializable
    @SerialName("permission")
    data class Permission(val permissions: List<String>) : ResultComponent

    @Parcelize
    @Serializable
    @SerialName("au.com.valdevan.domain.model.ResultComponent.Unknown")
    data object Unknown : ResultComponent
}
