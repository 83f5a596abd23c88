/*
 * A no-argument function object tied to a loading sheet whose result depends on the int given at
 * construction. A value of 0 returns the sheet's arguments Bundle, and any other value returns the
 * sheet itself.
 */
package app.claims;

import android.os.Bundle;

import au.com.valdevan.features.claims.claimsV2Submission.ClaimSubmissionV2LoadingSheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingSheetArgsProvider extends Lambda implements Function0 {
    public final int argumentCount;
    public final ClaimSubmissionV2LoadingSheet receiver;

    public LoadingSheetArgsProvider(ClaimSubmissionV2LoadingSheet receiver, int i) {
        super(0);
        this.argumentCount = i;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int i = this.argumentCount;
        ClaimSubmissionV2LoadingSheet claimSubmissionV2LoadingSheet = this.receiver;
        switch (i) {
            case 0:
                Bundle bundle = claimSubmissionV2LoadingSheet.getArguments();
                if (bundle == null) {
                    // A missing Bundle fails fast with an IllegalStateException naming the
                    // fragment, so callers of case 0 never receive null.
                    throw new IllegalStateException("Fragment " + claimSubmissionV2LoadingSheet + " has null arguments");
                }
                return bundle;
            default:
                return claimSubmissionV2LoadingSheet;
        }
    }
}
