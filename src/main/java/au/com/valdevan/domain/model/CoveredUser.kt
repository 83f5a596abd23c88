/*
 * Holds a covered person's number and name, and can be serialized or passed between Android
 * components as a Parcelable.
 */
package au.com.valdevan.domain.model

import app.model.card.AccountItem
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CoveredUser(
  val number: String = "",
  val personName: String = ""
) : Parcelable {


  override fun describeContents(): Int {
    return 0
  }

  fun toAccountItem(isPolicyHolder: Boolean) =
    AccountItem(personName, number, true, isPolicyHolder)

  /**
   * Writes number first, then personName, and createFromParcel must read them back in this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(number)
    dest.writeString(personName)
  }

  class Creator : Parcelable.Creator<CoveredUser> {

    /**
     * Reads the two strings in write order; a null string throws rather than falling back to the
     * empty defaults.
     */
    override fun createFromParcel(parcel: Parcel) =
      CoveredUser(
        parcel.readString()!!,
        parcel.readString()!!,
      )

    override fun newArray(size: Int): Array<CoveredUser?> {
      return arrayOfNulls(size)
    }

  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CoveredUser> = Creator()
  }
}
