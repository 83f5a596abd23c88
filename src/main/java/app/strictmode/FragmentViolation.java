package app.strictmode;

import androidx.fragment.app.v_2;

/**
 * Violation tied to a fragment; the fragment and message go straight to ViolationException.
 */
public final class FragmentViolation extends ViolationException {

    public FragmentViolation(v_2 fragment, String message) {
        super(fragment, message);
    }
}
