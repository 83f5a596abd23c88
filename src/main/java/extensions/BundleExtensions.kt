package extensions

import android.os.Bundle
import androidx.core.os.BundleCompat

/** Reads a Parcelable extra of the given class on every API level. */
fun <T> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)
