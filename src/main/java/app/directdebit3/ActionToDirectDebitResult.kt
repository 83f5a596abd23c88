/*
 * Describes one navigation action to the direct debit result destination that carries a single
 * ResultResponseData. Each read of arguments builds a new Bundle with the data under the key
 * "data". Equality and the hash depend only on that data.
 */
package app.directdebit3

import android.os.Bundle
import android.os.Parcelable

import au.com.valdevan.domain.model.ResultResponseData

import androidx.navigation.NavDirections

import java.io.Serializable

class ActionToDirectDebitResult(

    val data: ResultResponseData
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_directDebitReviewFragment_to_directDebitResultFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable. A type that implements neither makes every read of arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ResultResponseData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResultResponseData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(ResultResponseData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToDirectDebitResult) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "ActionDirectDebitReviewToDirectDebitResult(data=$data)"
    }
}
