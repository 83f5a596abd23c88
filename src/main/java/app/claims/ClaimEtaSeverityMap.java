/*
 * Builds a lookup table indexed by ResultSeverity ordinal that maps ERROR to case number 1 and
 * leaves every other severity at 0.
 */
package app.claims;

import au.com.valdevan.domain.model.ResultSeverity;

public abstract class ClaimEtaSeverityMap {
    public static final int[] $SwitchMap$au$com$nib$domain$model$ResultSeverity;

    static {
        int[] is = new int[ResultSeverity.values().length];
        try {
            is[ResultSeverity.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$domain$model$ResultSeverity = is;
    }
}
