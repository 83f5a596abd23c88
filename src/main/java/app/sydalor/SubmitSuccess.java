/*
 * Event for a successful submission. Its flag tells PushEnrolmentResultHandler to ask for
 * notification permission (true) or to load the success state (false). Equality, hashCode and
 * toString all depend on that flag alone.
 */
package app.sydalor;

public final class SubmitSuccess implements MarketingPromptEvent {
    public final boolean isInitialPrompt;

    public SubmitSuccess(boolean isInitialPrompt) {
        this.isInitialPrompt = isInitialPrompt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubmitSuccess)) return false;
        SubmitSuccess that = (SubmitSuccess) other;
        return this.isInitialPrompt == that.isInitialPrompt;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isInitialPrompt);
    }

    @Override
    public final String toString() {
        return "SubmitSuccess(isInitialPrompt=" + this.isInitialPrompt + ")";
    }
}
