/*
 * Immutable event carrying one holder flag, with value equality based only on that flag.
 */
package app.editmember;

/**
 * Event that asks for the error dialog to be shown.
 */
public final class ShowErrorDialog implements EditMemberEvent {
    public final boolean isHolder;

    public ShowErrorDialog(boolean isHolder) {
        this.isHolder = isHolder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Null or any other type is unequal, so two events with the same flag compare equal and
        // share Boolean.hashCode.
        if (!(o instanceof ShowErrorDialog)) return false;
        ShowErrorDialog that = (ShowErrorDialog) o;
        return isHolder == that.isHolder;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isHolder);
    }

    @Override
    public final String toString() {
        return "ShowErrorDialog(isHolder=" + isHolder + ")";
    }
}
