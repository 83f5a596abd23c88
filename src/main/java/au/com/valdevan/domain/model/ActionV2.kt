/*
 * An action model that kotlinx.serialization can decode and Android can pass as a Parcelable; it
 * may nest child actions and carry callbacks. The actionData field passes through
 * RawJsonSerializer. Building one never fails: a missing link is only logged.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import app.endpoint.Callback
import app.endpoint.CallbackType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timber.log.Timber

@Parcelize
@Serializable
data class ActionV2(
    val type: Type? = null,
    val link: String? = null,
    val analytics: AnalyticsPayload? = null,
    val target: Target? = null,
    val label: String? = null,
    val icon: String? = null,
    @Serializable(with = RawJsonSerializer::class) val actionData: String? = null,
    val actions: List<ActionV2> = emptyList(),
    val callbacks: List<Callback>? = emptyList()
) : Parcelable {

    /** An action that is only a button title (label), as the before-you-start card builds one. */
    constructor(actionTitle: String) : this(label = actionTitle)

    /**
     * Nothing is thrown, so decoding still succeeds when a link is absent. A null type skips the
     * check.
     */
    init {
        // Only API callbacks and collections may come without a link
        if (link == null && type != null && type !in listOf(Type.ApiCallback, Type.Collection)) {
            Timber.d("Link cannot be null for this action type; action = $this")
        }
    }

    @Serializable
    enum class Type {

        /**
         * The SerialName strings are what appears in JSON, so renaming a constant leaves the wire
         * format unchanged, but changing one of these strings does not.
         */
        @SerialName("appLink")
        AppLink,

        @SerialName("webLink")
        WebLink,

        @SerialName("telLink")
        TelLink,

        @SerialName("emailLink")
        EmailLink,

        @SerialName("actionCollection")
        Collection,

        @SerialName("apiCallback")
        ApiCallback;

    }

    @Serializable
    enum class Target {

        @SerialName("system")
        System,

        @SerialName("tab")
        Tab,

        @SerialName("nibby")
        Nibby,

        @SerialName("app")
        App

    }

    /**
     * A null or empty callbacks list gives false.
     */
    val hasDismissCallback: Boolean
        get() = callbacks?.any { it.type == CallbackType.Dismiss } ?: false

}
