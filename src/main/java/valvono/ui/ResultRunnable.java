/*
 * Packs one of two deferred jobs into a single Runnable; the constructor used sets kind, and run
 * dispatches on it. Kind 0 turns a scanner result Intent into a ScanResult by copying each image
 * and the optional PDF through CallbackLambda. It then completes or fails the g_2 and ends the
 * session named in the Intent. Kind 1 calls k on binding.c's x0_2 with an HttpRequest and posts
 * the outcome to a J0_2 through the handler in binding.b, retrying some failures per URL.
 */
package valvono.ui;

import app.base2.HttpRequest;

import app.common.RetryLimitException;

import valvono.result.ImagePage;
import valvono.result.PdfPage;
import valvono.result.ScanResult;

import M8.g_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.braintreepayments.api.I0_2;
import com.braintreepayments.api.J0_2;
import com.braintreepayments.api.k;
import com.braintreepayments.api.x0_2;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ResultRunnable implements Runnable {
    // 0: scanner activity result, 1: request execution
    public final int kind;
    /**
     * The fields are shared by both kinds with different types. For kind 0, target is the
     * CallbackLambda, data the Intent and callback the g_2. For kind 1, target is the HttpRequest,
     * data the J0_2 and callback the k.
     */
    public final Object target;
    public final int code;
    public final Object data;
    public final Object callback;

    public ResultRunnable(CallbackLambda callbackLambda, int resultCode, Intent data, g_2 completer) {
        this.kind = 0;
        this.target = callbackLambda;
        this.code = resultCode;
        this.data = data;
        this.callback = completer;
    }

    /**
     * The argument order differs from the field layout: the request goes to target and the
     * completer to data, matching the casts in runStatusListener.
     */
    public ResultRunnable(k binding, HttpRequest request, J0_2 completer, int resultCode) {
        this.kind = 1;
        this.callback = binding;
        this.target = request;
        this.data = completer;
        this.code = resultCode;
    }

    /**
     * Any failed copy makes the whole result null, which is reported as an IllegalStateException
     * rather than a partial ScanResult.
     */
    private void runResult() {
        ScanResult result;
        CallbackLambda callbackLambda = (CallbackLambda) target;
        g_2 completer = (g_2) callback;
        int resultCode = code;
        Intent data = (Intent) this.data;
        try {
            collect:
            if (resultCode != -1 || data == null) {
                result = null;
            } else {
                ArrayList<Uri> imageUris = data.getParcelableArrayListExtra("uri_array_extra_result_image_uris");
                Uri pdfUri = data.getParcelableExtra("uri_extra_result_pdf_uri");
                // Defaults to 0 when the extra is absent, and is used only for the PdfPage.
                int pageCount = data.getIntExtra("int_extra_result_page_count", 0);
                ArrayList arrayList = new ArrayList();
                // A null or empty image list is not a failure; for example, RESULT_OK with no
                // images and no PDF yields a ScanResult with an empty page list and a null
                // PdfPage.
                if (imageUris != null && !imageUris.isEmpty()) {
                    int size = imageUris.size();

                    for (int i = 0; i < size; i++) {
                        Uri imageCopy = callbackLambda.copyToFile(imageUris.get(i), ".jpg");
                        if (imageCopy == null) {
                            // a page could not be copied, so the result is reported as failed
                            result = null;
                            break collect;
                        }

                        arrayList.add(imageCopy);
                    }
                }

                Uri pdfCopy = null;
                // The PDF is optional: a null pdfUri leaves pdfPage null, but a PDF that fails to
                // copy fails the whole result.
                if (pdfUri != null) {
                    pdfCopy = callbackLambda.copyToFile(pdfUri, ".pdf");
                    if (pdfCopy == null) {
                        result = null;
                        break collect;
                    }
                }

                // Pages wrap the copied URIs, not the ones from the Intent, and keep their
                // original order.
                ArrayList arrayList2 = new ArrayList();
                Iterator iterator = arrayList.iterator();

                while (iterator.hasNext()) {
                    arrayList2.add(new ImagePage((Uri) iterator.next()));
                }

                PdfPage pdfPage = null;
                if (pdfCopy != null) {
                    pdfPage = new PdfPage(pdfCopy, pageCount);
                }

                result = new ScanResult(arrayList2, pdfPage);
            }

            if (result == null) {
                completer.a(new IllegalStateException("Failed to handle result"));
            } else {
                completer.b(result);
            }
        } finally {
            // Runs even if copying throws, so the session is ended on every path that received an
            // Intent.
            if (data != null) {
                callbackLambda.finishSession(data.getStringExtra("string_extra_session_id"));
            }
        }
    }

    /**
     * Here code selects the failure handling: 0 posts the exception to the completer, 1 retries by
     * URL, and any other value drops the error.
     */
    private void runStatusListener() {
        k binding = (k) callback;
        HttpRequest request = (HttpRequest) target;
        int result = this.code;
        J0_2 completer = (J0_2) this.data;
        try {
            // On success the string is posted to the handler held in binding.b, so the completer
            // runs on that handler's thread, not on this one.
            String pendingSyncStatus = ((x0_2) binding.c).k(request);
            // A null completer silences both success and failure, though the retry path still
            // calls binding.F.
            if (completer != null) {
                final I0_2 task = new I0_2(completer, pendingSyncStatus, 0);
                ((Handler) ((x0_2) binding.b).b).post(task);
            }
        } catch (Exception exception) {
            if (result != 0) {
                if (result != 1) {
                    return;
                }
                URL authData = null;
                try {
                    authData = request.getUrl();
                } catch (MalformedURLException | URISyntaxException ignored) {
                }
                // Without a URL there is no key to count attempts against, so the failure is
                // dropped.
                if (authData == null) {
                    return;
                }
                // attempts are counted per URL
                HashMap hashMap = (HashMap) binding.d;
                Integer num = (Integer) hashMap.get(authData);
                // A URL with no entry counts as 0. After adding one, a count of 1 or 2 retries,
                // and 3 or more posts a RetryLimitException instead.
                int intValue = num == null ? 0 : num;
                int i = intValue + 1;
                if (i < 3) {
                    binding.F(request, result, completer);
                    hashMap.put(authData, i);
                } else {
                    RetryLimitException retryLimitException = new RetryLimitException("Retry limit has been exceeded. Try again later.");
                    if (completer == null) {
                        return;
                    }
                    final I0_2 task = new I0_2(completer, retryLimitException, 1);
                    ((Handler) ((x0_2) binding.b).b).post(task);
                }
            } else {
                if (completer != null) {
                    final I0_2 task = new I0_2(completer, exception, 1);
                    ((Handler) ((x0_2) binding.b).b).post(task);
                }
            }
        }
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.runResult();
                break;
            // Any kind other than 0 takes the status listener path.
            default:
                this.runStatusListener();
                break;
        }
    }
}
