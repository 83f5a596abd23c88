/*
 * Screen event asking for the auth screen, with one flag, isMultiIdentity; equality and hashCode
 * depend on that flag alone, and toString shows it.
 */
package app.auth.flow;

public final class ShowAuthScreen implements ScreenEvent {
    public final boolean isMultiIdentity;

    public ShowAuthScreen(boolean isMultiIdentity) {
        // RunInitSequence passes false when authentication is needed, and the provider's
        // hasMultiIdentity value for a multi-identity account with none selected.
        this.isMultiIdentity = isMultiIdentity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowAuthScreen)) {
            return false;
        }
        ShowAuthScreen other = (ShowAuthScreen) o;
        return this.isMultiIdentity == other.isMultiIdentity;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isMultiIdentity);
    }

    @Override
    public final String toString() {
        return "ShowAuthScreen(isMultiIdentity=" + this.isMultiIdentity + ")";
    }
}
