package upload;

import app.claims.upload.UploadStatus;

/**
 * The when-mapping UploadItemBinding switches on: UploadStatus's ordinal to the case number of the
 * binding's switches. No file states it; it is written from what each case does, as StatusCardBinding
 * does for the same row: case 1 shows the success icon (ic_alert_success_solid) and its own tint, so it
 * is Success; case 2 shows the error icon (ic_alert_error_solid), so it is Fail. Uploading has no case (0).
 */
public final class UploadStatusMappings {

    public static final int[] $SwitchMap$upload$UploadStatus = new int[UploadStatus.values().length];

    static {
        $SwitchMap$upload$UploadStatus[UploadStatus.Success.ordinal()] = 1;
        $SwitchMap$upload$UploadStatus[UploadStatus.Fail.ordinal()] = 2;
    }

    private UploadStatusMappings() {
    }
}
