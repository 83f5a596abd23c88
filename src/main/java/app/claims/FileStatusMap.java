/*
 * Builds a lookup table indexed by FileStatus ordinal. PROCESSING_COMPLETE maps to 1,
 * PROCESSING_FAILED maps to 2, and all other statuses stay at 0.
 */
package app.claims;

import au.com.valdevan.domain.model.claimsv2.FileStatus;

public abstract class FileStatusMap {
    public static final int[] $SwitchMap$au$com$nib$domain$model$claimsv2$FileStatus;

    static {
        int[] is = new int[FileStatus.values().length];
        try {
            is[FileStatus.PROCESSING_COMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FileStatus.PROCESSING_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$domain$model$claimsv2$FileStatus = is;
    }
}
