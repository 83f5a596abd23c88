/*
 * Final ViolationException subtype; the fragment and message go unchanged to its parent.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class FragmentViolation extends ViolationException {

    public FragmentViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
