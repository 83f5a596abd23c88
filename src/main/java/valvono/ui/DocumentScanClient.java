/*
 * Subclass of ApiClient whose static API descriptor, an m1_2, is built once at class load from a
 * label, a DataSerializer and an AccountSection. The constructor forwards all of its arguments to
 * ApiClient unchanged.
 */
package valvono.ui;

import app.common.DataSerializer;

import app.account.AccountSection;

import app.api.ApiClient;
import app.api.ClientConfig;
import app.api.ClientOptions;

import android.app.Activity;
import android.content.Context;

import io.sentry.m1_2;

public final class DocumentScanClient extends ApiClient {
    public static final m1_2 API;

    static {
        AccountSection section = new AccountSection(13);
        DataSerializer serializer = new DataSerializer(3);
        API = new m1_2("MlKitValvoNoUI.API", serializer, section);
    }

    public DocumentScanClient(Context context, Activity activity, m1_2 api, ClientOptions callbacks, ClientConfig errorCallback) {
        super(context, activity, api, callbacks, errorCallback);
    }
}
