/*
 * Screen event with one flag, isSessionExpired; two instances are equal and hash the same exactly
 * when their flags match.
 */
package app.auth.flow;

public final class ShowDradaRiaScreen implements ScreenEvent {
    public final boolean isSessionExpired;

    /**
     * RunInitSequence builds it with false when a token exists and the shouldshowfastauthstart
     * preference is set.
     */
    public ShowDradaRiaScreen(boolean isSessionExpired) {
        this.isSessionExpired = isSessionExpired;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowDradaRiaScreen)) {
            return false;
        }
        ShowDradaRiaScreen other = (ShowDradaRiaScreen) o;
        return this.isSessionExpired == other.isSessionExpired;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSessionExpired);
    }

    @Override
    public final String toString() {
        return "ShowDradaRiaScreen(isSessionExpired=" + this.isSessionExpired + ")";
    }
}
