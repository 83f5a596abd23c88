package app.strictmode;

import androidx.fragment.app.v_2;

/**
 * Violation tied to a fragment; the fragment and message go straight to ViolationException.
 */
public final class FragmentUsageViolation extends ViolationException {

    public FragmentUsageViolation(v_2 fragment, String message) {
        super(fragment, message);
    }
}
