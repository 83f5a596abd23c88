/*
 * Declares a one-method predicate that decides whether an Android View is eligible.
 */
package app.accessibility;

import android.view.View;

public interface ViewFilter {
    boolean isEligible(View view);
}
