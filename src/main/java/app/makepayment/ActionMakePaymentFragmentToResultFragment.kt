/*
 * Navigation action from the make-payment screen to the payment result screen. Each time arguments
 * is read, it builds a new Bundle holding the ResultResponseData under the key "data".
 */
package app.makepayment

import android.os.Bundle
import android.os.Parcelable
import au.com.valdevan.domain.model.ResultResponseData
import java.io.Serializable
import androidx.navigation.NavDirections

public data class ActionMakePaymentFragmentToResultFragment(
  public val `data`: ResultResponseData
) : NavDirections {
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The checks run in the same order: Parcelable before Serializable. A type with neither
      // throws UnsupportedOperationException.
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

  public override val actionId: Int
    get() = R.id.action_MakePayment_to_PaymentResult
}
