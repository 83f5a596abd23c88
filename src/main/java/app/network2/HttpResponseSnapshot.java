/*
 * Holds a fixed view of another HttpResponse: the constructor reads the status code, headers and
 * content type once, and the body is the string passed in. The headers field holds the same map
 * object the source returned; no copy is made here.
 */
package app.network2;

import http.HttpResponse;

import java.util.Map;

public final class HttpResponseSnapshot implements HttpResponse {
    public final Map headers;
    public final Integer statusCode;

    public HttpResponseSnapshot(HttpResponse httpResponse, String str) {
        this.statusCode = httpResponse.getStatusCode();
        this.headers = httpResponse.getHeaders();
        this.body = str;
        this.contentType = httpResponse.getContentType();
    }

    @Override
    public Map getHeaders() {
        return this.headers;
    }

    @Override
    public String getContentType() {
        return this.contentType;
    }

    @Override
    public String getBody() {
        return this.body;
    }

    @Override
    public Integer getStatusCode() {
        return this.statusCode;
    }

    public final String body;
    public final String contentType;
}
