/*
 * Turns a one-argument callback into a focus change on the FocusManager given at construction. The
 * branch is fixed by kind, and in each branch the argument is cast to N.Z_2 first, so any other
 * type throws ClassCastException before focus is touched.
 */
package app.ui.callbacks

class KeyboardActionsLambda(
    val focusRequester: androidx.compose.ui.focus.FocusManager,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The scope is only cast and never read. Kind 2 clears the focus (not forced); every other kind calls
     * f(6) on the requester.
     */
    override fun invoke(p0: Any?): Any = when (kind) {
        // Kinds 0, 1, 3, 4 and any other non-2 kind cast the manager to
        // androidx.compose.ui.focus.b_2, so the manager passed in must be of that type for these
        // kinds.
        0 -> {
            val scope = p0 as N.Z_2
            (focusRequester as androidx.compose.ui.focus.b_2).f(6)
            Unit
        }
        1 -> {
            val scope = p0 as N.Z_2
            (focusRequester as androidx.compose.ui.focus.b_2).f(6)
            Unit
        }
        // Kind 2 needs only the FocusManager interface, so it works with any implementation.
        2 -> {
            val scope = p0 as N.Z_2
            focusRequester.clearFocus(false)
            Unit
        }
        3 -> {
            val scope = p0 as N.Z_2
            (focusRequester as androidx.compose.ui.focus.b_2).f(6)
            Unit
        }
        4 -> {
            val scope = p0 as N.Z_2
            (focusRequester as androidx.compose.ui.focus.b_2).f(6)
            Unit
        }
        else -> {
            val scope = p0 as N.Z_2
            (focusRequester as androidx.compose.ui.focus.b_2).f(6)
            Unit
        }
    }
}
