/*
 * Value object that holds three string resource ids for a retry error layout: title, subtitle and
 * button. Equality and hashing use all three ids, so two instances match only when each id
 * matches.
 */
package app.ui;

import app.dispatch.BundleArgs;

import androidx.lifecycle.m0_2;

public final class ErrorLayoutCopy {
    public final int titleRes;
    public final int subtitleRes;
    public final int buttonRes;

    /**
     * Takes no arguments and always sets the same three retry_error resources, so every instance
     * built this way is equal to every other.
     */
    public ErrorLayoutCopy() {
        this.titleRes = R.string.retry_error_title;
        this.subtitleRes = R.string.retry_error_message;
        this.buttonRes = R.string.retry_error_button;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorLayoutCopy)) {
            return false;
        }
        ErrorLayoutCopy errorLayoutCopy = (ErrorLayoutCopy) obj;
        // Fields are compared in the same order the hash uses them; the first mismatch returns
        // false.
        if (this.titleRes != errorLayoutCopy.titleRes) {
            return false;
        }
        if (this.subtitleRes != errorLayoutCopy.subtitleRes) {
            return false;
        }
        return this.buttonRes == errorLayoutCopy.buttonRes;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The title hash is multiplied by 31 and combined with the subtitle through hashStep, and
        // the button hash is added last.
        return Integer.hashCode(this.buttonRes) + BundleArgs.hashStep(this.subtitleRes, Integer.hashCode(this.titleRes) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ErrorLayoutCopy(title=");
        sb.append(this.titleRes);
        sb.append(", subtitle=");
        sb.append(this.subtitleRes);
        sb.append(", button=");
        return m0_2.f(this.buttonRes, ")", sb);
    }
}
