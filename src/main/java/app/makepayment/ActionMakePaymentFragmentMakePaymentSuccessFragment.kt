/*
 * Navigation action from the make-payment screen to its success screen. Each time arguments is
 * read, it puts the result payload into a fresh Bundle under "resultData".
 */
package app.makepayment

import android.os.Bundle
import android.os.Parcelable
import au.com.valdevan.features.common.ResultScreenData
import java.io.Serializable
import androidx.navigation.NavDirections

public data class ActionMakePaymentFragmentMakePaymentSuccessFragment(
  public val resultData: ResultScreenData
) : NavDirections {
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried first, so a type that implements both interfaces is stored as
      // Parcelable. A type that implements neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(ResultScreenData::class.java)) {
        result.putParcelable("resultData", this.resultData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResultScreenData::class.java)) {
        result.putSerializable("resultData", this.resultData as Serializable)
      } else {
        throw UnsupportedOperationException(ResultScreenData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override val actionId: Int
    get() = R.id.action_MakePayment_to_PaymentSuccess
}
