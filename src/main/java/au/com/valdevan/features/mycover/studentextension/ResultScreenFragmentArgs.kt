/*
 * Rebuilds the result screen's two required arguments from a navigation Bundle, the data to show
 * and the outcome type. fromBundle accepts only bundles in which both keys are present and
 * non-null. Otherwise it throws IllegalArgumentException, and a type that is neither Parcelable
 * nor Serializable causes UnsupportedOperationException.
 */
package au.com.valdevan.features.mycover.studentextension

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valdevan.features.common.ResultScreenData
import java.io.Serializable

public class ResultScreenFragmentArgs(
  public val resultData: ResultScreenData,
  public val resultType: ResultScreenType,
) : NavArgs {

  /**
   * Equality covers both arguments, matching hashCode, so two args built from identical bundles
   * compare equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResultScreenFragmentArgs ) return false
    if (resultData != other.resultData) return false
    if (resultType != other.resultType) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = resultData.hashCode()
    result = 31 * result + resultType.hashCode()
    return result
  }

  public override fun toString(): String =
    "ExtendCoverResultScreenFragmentArgs(resultData=$resultData, resultType=$resultType)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResultScreenFragmentArgs {
      // Uses this class's loader so the bundle can unmarshal the app's own Parcelable or
      // Serializable types.
      bundle.classLoader = ResultScreenFragmentArgs::class.java.classLoader
      val _resultData : ResultScreenData?
      if (bundle.containsKey("resultData")) {
        if (Parcelable::class.java.isAssignableFrom(ResultScreenData::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultScreenData::class.java)) {
          // The value is cast without a type check. A value of another type under this key throws
          // ClassCastException instead of returning null.
          _resultData = bundle.get("resultData") as ResultScreenData?
        } else {
          throw UnsupportedOperationException(ResultScreenData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected just like a missing key, only with a
        // different message.
        if (_resultData == null) {
          throw IllegalArgumentException("Argument \"resultData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default is provided, so a caller that navigates without resultData fails here.
        throw IllegalArgumentException("Required argument \"resultData\" is missing and does not have an android:defaultValue")
      }
      val _resultType : ResultScreenType?
      if (bundle.containsKey("resultType")) {
        if (Parcelable::class.java.isAssignableFrom(ResultScreenType::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultScreenType::class.java)) {
          // Enums are Serializable, so ResultScreenType passes the check whenever it is an enum.
          _resultType = bundle.get("resultType") as ResultScreenType?
        } else {
          throw UnsupportedOperationException(ResultScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (_resultType == null) {
          throw IllegalArgumentException("Argument \"resultType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultType\" is missing and does not have an android:defaultValue")
      }
      // The construction is reached only after both values have passed the presence and null
      // checks.
      return ResultScreenFragmentArgs(_resultData, _resultType)
    }
  }
}
