// Hand-on for Play services' SafeParcelReader under its shrunk name: each member hands on to the real one.
package app.adapter.text

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as R

object ParcelReader {
    fun readHeader(p: Parcel): Int = R.validateObjectHeader(p)
    fun readObjectEnd(p: Parcel): Int = R.validateObjectHeader(p)
    fun validateEnd(p: Parcel, end: Int) = R.ensureAtEnd(p, end)
    fun checkEnd(p: Parcel, end: Int) = R.ensureAtEnd(p, end)
    fun skipToEnd(p: Parcel, end: Int) = R.ensureAtEnd(p, end)
    fun skipField(p: Parcel, header: Int) = R.skipUnknownField(p, header)
    fun skipUnknownField(p: Parcel, header: Int) = R.skipUnknownField(p, header)
    fun readSize(p: Parcel, header: Int): Int = R.readSize(p, header)
    fun readFieldSize(p: Parcel, header: Int): Int = R.readSize(p, header)
    fun ensureSize(p: Parcel, size: Int, expected: Int) {
        if (size != expected) throw R.ParseException("Expected size $expected got $size (0x${Integer.toHexString(size)})", p)
    }
    fun checkFieldSize(p: Parcel, size: Int, expected: Int) = ensureSize(p, size, expected)
    fun readInt(p: Parcel, header: Int): Int = R.readInt(p, header)
    fun readLong(p: Parcel, header: Int): Long = R.readLong(p, header)
    fun readBoolean(p: Parcel, header: Int): Boolean = R.readBoolean(p, header)
    fun readString(p: Parcel, header: Int): String? = R.createString(p, header)
    fun readByteArray(p: Parcel, header: Int): ByteArray? = R.createByteArray(p, header)
    fun <T : Parcelable> readParcelable(p: Parcel, header: Int, creator: Parcelable.Creator<T>): T? = R.createParcelable(p, header, creator)
    fun <T> readTypedList(p: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? = R.createTypedList(p, header, creator)
}
