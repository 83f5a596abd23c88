/*
 * Screen event carrying one flag, policySwitch; RunInitSequence posts it with its
 * shouldResumeScreen value when shouldAuthenticate returns false.
 */
package app.auth.flow;

public final class ResumeAuthenticatedScreen implements ScreenEvent {
    public final boolean policySwitch;

    public ResumeAuthenticatedScreen(boolean policySwitch) {
        this.policySwitch = policySwitch;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResumeAuthenticatedScreen)) {
            return false;
        }
        ResumeAuthenticatedScreen other = (ResumeAuthenticatedScreen) o;
        // Equality rests on policySwitch alone, so any two instances with the same flag are equal
        // and hash alike.
        return this.policySwitch == other.policySwitch;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.policySwitch);
    }

    @Override
    public final String toString() {
        return "ResumeAuthenticatedScreen(policySwitch=" + this.policySwitch + ")";
    }
}
