package app.di

import android.os.Bundle

import androidx.navigation.B_2

public data class VisaDetailFragmentArgs(
  public val `data`: String
) : B_2 {
  public override fun a(): Bundle {
    val result = Bundle()
    // The non-null string is stored under "data"; the receiving side must read the same key.
    result.putString("data", this.`data`)
    return result
  }

  public override fun b(): Int = 2131361925

  public override fun toString(): String =
      "ActionMyCoverFragmentToVisaDetailFragment(data=" + `data` + ")"
}
