/*
 * Lists the two address kinds, each tied to a string resource for its label. The enum is
 * Parcelable so a value can be passed in bundles, and @Keep stops code shrinking from removing or
 * renaming it.
 */
package au.com.valdevan.features.account.memberdetails.edit

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.annotation.StringRes

import au.com.valdevan.R

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class Mode(@StringRes val stringRes: Int): Parcelable {
    RESIDENTIAL_ADDRESS(R.string.profile_residential_address),
    POSTAL_ADDRESS(R.string.profile_postal_address)
}
