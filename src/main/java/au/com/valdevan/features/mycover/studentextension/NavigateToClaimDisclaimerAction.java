/*
 * Navigation directions for the navigate_to_claim_disclaimer action that always send isModal set
 * to false.
 */
package au.com.valdevan.features.mycover.studentextension;

import android.os.Bundle;

public final class NavigateToClaimDisclaimerAction implements androidx.navigation.NavDirections {

  @Override
  public final Bundle getArguments() {
    // Builds a new Bundle on every call.
    Bundle bundle = new Bundle();
    bundle.putBoolean("isModal", false);
    return bundle;
  }

  @Override
  public final int getActionId() {
    return au.com.valdevan.features.mycover.R.id.navigate_to_claim_disclaimer;
  }

  @Override
  public final boolean equals(Object other) {
    // The class carries no state, so any two instances compare equal. hashCode returns the
    // constant Boolean.hashCode(false), 1237, which keeps it consistent with equals.
    if (this == other) {
      return true;
    } else if (!(other instanceof NavigateToClaimDisclaimerAction)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(false);
  }

  @Override
  public final String toString() {
    return "NavigateToClaimDisclaimerFragment(isModal=false)";
  }
}
