package app.benefits.header;

import java.util.ArrayList;

import requests.Request;

/**
 * One current request plus a pending list that starts empty.
 */
public final class PendingRequests {
    public Request current;
    public final ArrayList pending = new ArrayList<>();
}
