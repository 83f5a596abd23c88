package com.auth0.android.request.internal;

import com.google.gson.Gson;

/** Shrunk name of Auth0's GsonProvider: hands on its internal Gson, which Kotlin callers can't name. */
public final class b_2 {
    public static final Gson a = GsonProvider.INSTANCE.getGson$auth0_release();

    private b_2() {
    }
}
