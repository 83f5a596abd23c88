/*
 * Wraps an input connection so that content committed by an input method, such as an image, is
 * first offered to an AppCompatEditText through the app's receive path. commitContent turns the
 * InputContentInfo into a ClipData and builds a payload with a source value, link URI and extras.
 * It then passes that payload to ViewTags.performReceive. A null result counts as consumed; any
 * other result, or a failed permission request, falls back to the wrapped connection with the
 * original arguments.
 */
package app.inputconnection;

import app.content.ContentBuilder;
import app.content.ContentBuilderCompat;
import app.content.ContentPayload;
import app.content.ViewTags;
import app.dialog.DialogManager;
import app.internal.CompositeHandler;
import app.refresh.DispatchingCallback;
import app.support.AppLog;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final DispatchingCallback host;

    public ContentCommitConnection(InputConnection inputConnection, DispatchingCallback dispatchingCallback) {
        // false makes the wrapper immutable, so its target can't be swapped later through
        // setTarget.
        super(inputConnection, false);
        this.host = dispatchingCallback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        DialogManager dialogManager = null;
        if (inputContentInfo != null) {
            dialogManager = new DialogManager(17, new CompositeHandler(16, inputContentInfo));
        }
        DispatchingCallback dispatchingCallback = this.host;
        Bundle bundleExtra = bundle;
        // INPUT_CONTENT_GRANT_READ_URI_PERMISSION
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((CompositeHandler) dialogManager.handler).target).requestPermission();
            } catch (Exception e) {
                AppLog.logWarningWithThrowable("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((CompositeHandler) dialogManager.handler).target;
            // The caller's bundle is copied rather than changed before the content info is added
            // under the extra key, so the receiver can reach that info.
            if (bundle == null) {
                bundleExtra = new Bundle();
            } else {
                bundleExtra = new Bundle(bundle);
            }
            bundleExtra.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }
        // The clip holds one item, the content URI, labelled with the description from the content
        // info.
        ClipData clipData = new ClipData(((InputContentInfo) ((CompositeHandler) dialogManager.handler).target).getDescription(), new ClipData.Item(((InputContentInfo) ((CompositeHandler) dialogManager.handler).target).getContentUri()));
        ContentBuilder contentBuilder;
        // Both branches use the same source value 2. API 31 and later build through DialogManager,
        // older versions through the compat builder.
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new DialogManager(clipData, 2);
        } else {
            ContentBuilderCompat contentBuilderCompat = new ContentBuilderCompat();
            contentBuilder = contentBuilderCompat;
            contentBuilderCompat.clip = clipData;
            contentBuilderCompat.source = 2;
        }
        contentBuilder.setLinkUri(((InputContentInfo) ((CompositeHandler) dialogManager.handler).target).getLinkUri());
        // Without the read-permission flag, bundleExtra is still the original bundle, which may be
        // null.
        contentBuilder.setExtras(bundleExtra);
        ContentPayload build = contentBuilder.build();
        AppCompatEditText appCompatEditText = (AppCompatEditText) dispatchingCallback.target;
        // A null result means the view took the whole payload, so true is returned without calling
        // the wrapped connection.
        if (ViewTags.performReceive(appCompatEditText, build) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
