/*
 * Carries a titled alert with an optional severity, usable with kotlinx serialization or an
 * Android Parcel. writeToParcel and Creator share one field layout that must stay in step.
 */
package au.com.valdevan.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

import kotlin.jvm.JvmField

@Keep
@Serializable
data class Alert(
    val title: String, val details: String, val level: AlertLevel? = null
) : Parcelable {

    /**
     * Only ALL_SERVICES_OUTAGE counts, so SERVICE_OUTAGE and a null level both give false.
     */
    fun isCritical() = (level == AlertLevel.ALL_SERVICES_OUTAGE)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(details)
        // Writes a 0/1 flag first so a null level can be told apart on read.
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(level.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Alert> = Creator()
    }

    class Creator : Parcelable.Creator<Alert> {
        override fun createFromParcel(parcel: Parcel): Alert {
            // Reads in write order, and the level name goes back through AlertLevel.valueOf.
            return Alert(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else AlertLevel.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Alert?> {
            return arrayOfNulls(size)
        }
    }
}
