/*
 * Final ViolationException subtype that passes its fragment and message straight to the parent
 * constructor.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class FragmentUsageViolation extends ViolationException {

    public FragmentUsageViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
