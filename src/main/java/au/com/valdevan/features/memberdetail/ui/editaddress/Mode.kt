package au.com.valdevan.features.memberdetail.ui.editaddress

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.callbacks.ModeCreator

@Keep
enum class Mode(val stringRes: Int) : Parcelable {
    RESIDENTIAL_ADDRESS(2132018001),

    POSTAL_ADDRESS(2132017999);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mode> = ModeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, and stringRes is never parcelled.
        dest.writeString(name)
    }
}
