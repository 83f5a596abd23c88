/*
 * Identifies a cache entry by a string key plus string extras, and can be written to and read from
 * an Android Parcel. writeToParcel writes the key, the extras count, then each name/value pair;
 * createFromParcel reads them back in that same order, so the two methods must change together.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

data class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CacheKey> {
        override fun createFromParcel(parcel: Parcel): CacheKey {
            // The !! makes a null key in the parcel throw instead of producing a key.
            val key = parcel.readString()!!
            val size = parcel.readInt()
            val extras: MutableMap<String, String> = mutableMapOf()
            // Reads exactly size pairs, e.g. size 2 consumes four strings; size 0 gives empty
            // extras.
            for (i in 0 until size) {
                extras[parcel.readString()!!] = parcel.readString()!!
            }


            return CacheKey(key, extras)
        }

        override fun newArray(size: Int): Array<CacheKey?> {
            return arrayOfNulls(size)
        }

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(extras.size)
        for ((key, value) in extras) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }
}
