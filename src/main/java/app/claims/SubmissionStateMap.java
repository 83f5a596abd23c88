/*
 * Builds a lookup table indexed by SubmissionState ordinal that numbers UPLOADING 1,
 * CHECKING_DOCUMENTS 2, REJECTED 3 and SUCCESS 4, leaving any other state at 0. Each assignment
 * sits in its own try, so a missing constant leaves only its own slot at 0.
 */
package app.claims;

public abstract class SubmissionStateMap {
    public static final int[] $SwitchMap$app$claims$ClaimSubmissionViewModel$SubmissionState;

    static {
        int[] is = new int[ClaimSubmissionViewModel.SubmissionState.values().length];
        try {
            is[ClaimSubmissionViewModel.SubmissionState.UPLOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ClaimSubmissionViewModel.SubmissionState.CHECKING_DOCUMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ClaimSubmissionViewModel.SubmissionState.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ClaimSubmissionViewModel.SubmissionState.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$claims$ClaimSubmissionViewModel$SubmissionState = is;
    }
}
