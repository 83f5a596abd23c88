package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One component of a result screen's content; types the app does not know read as Unknown. */
@Serializable
sealed class ResultComponent : Parcelable {
    @Serializable
    @Parcelize
    data class Copy(val message: String? = null, val subtitle: String? = null) : ResultComponent()

    @Serializable
    @Parcelize
    data class Permission(val permissions: List<String>) : ResultComponent()

    @Serializable
    @Parcelize
    object Unknown : ResultComponent()
}
