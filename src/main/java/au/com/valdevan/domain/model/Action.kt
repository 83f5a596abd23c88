/*
 * Defines an action model that can be serialized with kotlinx.serialization and also passed
 * between Android components as a hand-written Parcelable. actionData is serialized with
 * RawJsonSerializer. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order. Nullable strings are written directly, each list is preceded by its size, and analytics
 * is preceded by a 0/1 presence flag. The type property maps the free-form actionType string onto
 * a known ActionType.
 */
package au.com.valdevan.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Action(
    val displayName: String? = null,
    val displayValue: String? = null,
    val actionType: String? = null,
    val actionName: String? = null,
    val icon: String? = null,
    val internalId: String? = null,
    val menuFields: List<Field> = emptyList(),
    val altMenuFields: List<Field> = emptyList(),
    val rawValue: String? = null,
    val rawValueType: String? = null,
    val target: String? = null,
    @Serializable(with = RawJsonSerializer::class)
    val actionData: String? = null,
    val analytics: AnalyticsPayload? = null
) : Parcelable {

    enum class ActionType(val apiValue: String) {
        CALL("CallMenu"),
        WEBLINK("WebLink"),
        EMAIL("EmailLink"),
        APPLINK("AppLink"),
        DOCUMENTLINK("DocumentLink"),
        LOCALHTML("LocalHTML"),
        APP_STORE("AppStore")
    }

    enum class Target(val apiValue: String) {
        SYSTEM("system"),
        APP("app"),
        TAB("tab"),
        NIBBY("nibby")
    }

    /**
     * Matches apiValue without regard to case, so "weblink" and "WebLink" both give WEBLINK. A
     * null or unrecognised actionType gives null, which means isWebLink is false.
     */
    val type: ActionType?
        get() = ActionType.values().firstOrNull { it.apiValue.equals(actionType, ignoreCase = true) }

    val isWebLink: Boolean
        get() = type == ActionType.WEBLINK

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeString(displayValue)
        dest.writeString(actionType)
        dest.writeString(actionName)
        dest.writeString(icon)
        dest.writeString(internalId)
        // The size is written first so that createFromParcel knows how many Field entries to read,
        // via List(parcel.readInt()). An empty list writes just 0.
        dest.writeInt(menuFields.size)
        menuFields.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(altMenuFields.size)
        altMenuFields.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(rawValue)
        dest.writeString(rawValueType)
        dest.writeString(target)
        dest.writeString(actionData)
        // The 0/1 flag tells createFromParcel whether an AnalyticsPayload follows or whether
        // analytics is null.
        if (analytics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            analytics.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            // Reads follow the exact order of writeToParcel. Reordering either side would shift
            // every later value into the wrong field.
            return Action(
                displayName = parcel.readString(),
                displayValue = parcel.readString(),
                actionType = parcel.readString(),
                actionName = parcel.readString(),
                icon = parcel.readString(),
                internalId = parcel.readString(),
                menuFields = List(parcel.readInt()) { parcelableCreator<Field>().createFromParcel(parcel) },
                altMenuFields = List(parcel.readInt()) { parcelableCreator<Field>().createFromParcel(parcel) },
                rawValue = parcel.readString(),
                rawValueType = parcel.readString(),
                target = parcel.readString(),
                actionData = parcel.readString(),
                analytics = if (parcel.readInt() == 0) null else parcelableCreator<AnalyticsPayload>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = Creator()
    }
}
