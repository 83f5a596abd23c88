/*
 * Supplies the service-specific values that base class a_2 declares: fixed strings, a fixed
 * number, a one-element feature list and two true flags. Method n turns a received IBinder into a
 * DocumentScannerService. The constructor forwards every argument to a_2 unchanged.
 */
package valvono.ui;

import app.ui2.DocumentScannerService;
import app.ui2.DocumentScannerServiceStub;
import app.ui2.ServiceVersion;

import app.adapter.text.ClientSettings;

import app.profile.CodeEnum;

import app.api.ConnectionCallbacks;
import app.api.ConnectionFailedListener;

import app.feature.Feature;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class DocumentScanServiceClient extends com.google.android.gms.common.internal.a_2 {


    @Override
    public final int f() {
        return 17895000;
    }

    @Override
    public final IInterface n(IBinder iBinder) {
        // A null binder gives null. Otherwise an in-process object that is already a
        // DocumentScannerService is used directly, and only a foreign binder is wrapped in a
        // DocumentScannerServiceStub.
        DocumentScannerService documentScannerService;
        // read only to make sure the class is initialized
        int i = ServiceVersion.VERSION;
        if (iBinder == null) {
            documentScannerService = null;
        } else {
            // This descriptor must stay identical to the string returned by r, or the local lookup
            // never matches and every binder gets wrapped in a stub.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.valvono.ui.aidls.IDocumentScannerService");
            if (queryLocalInterface instanceof DocumentScannerService) {
                documentScannerService = (DocumentScannerService) queryLocalInterface;
            } else {
                documentScannerService = new DocumentScannerServiceStub(iBinder);
            }
        }

        return documentScannerService;
    }

    @Override
    public final Feature[] o() {
        // Each call builds a new array, so a caller that edits the result does not affect later
        // calls.
        return new Feature[]{CodeEnum.FEATURE};
    }

    @Override
    public final String r() {
        return "com.google.mlkit.vision.valvono.ui.aidls.IDocumentScannerService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.mlkit.valvono.ui.DocumentScanningChimeraService.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final boolean u() {
        return true;
    }

    public DocumentScanServiceClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, failedListener);
    }
}
