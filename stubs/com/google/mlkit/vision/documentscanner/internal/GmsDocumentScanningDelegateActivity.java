package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;

/**
 * Stand-in for ML Kit's scanning activity, which no registry serves. h reports a scan's status and
 * page count; with no scanner behind it there is nothing to report to.
 */
public class GmsDocumentScanningDelegateActivity extends Activity {
    public final void h(Object status, int pageCount) {
    }
}
