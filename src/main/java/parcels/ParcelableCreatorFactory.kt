package parcels

import android.os.Parcel
import android.os.Parcelable
import app.input.ValidDateSelector

/**
 * The creator of the parcelables that name it, by kind: 29 ValidDateSelector, read back as its
 * writeToParcel writes it (the count, then each date).
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreatorFactory<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T =
        ValidDateSelector(ArrayList<Long>().apply { repeat(parcel.readInt()) { add(parcel.readLong()) } }) as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<ValidDateSelector>(size) as Array<T?>
}
