/*
 * An image request interceptor that replaces the {height} and {width} placeholders in string
 * request data with the resolved size, then passes the rebuilt request down the chain. Data that
 * is not a string goes on unchanged.
 */
package image.sizing;

import I6.j_2;
import I6.l;

import N6.h_2;
import N6.i_2;

import O6.g_2;

import kotlin.text.StringsKt;

public final class SizedUrlInterceptor implements j_2 {
    public static final SizedUrlInterceptor INSTANCE = new SizedUrlInterceptor();

    @Override
    public final Object a(l chain, kotlin.coroutines.Continuation continuation) {
        i_2 request = chain.d;
        Object data = request.b;
        // Only string data can hold placeholders, so any other type skips the rewrite.
        if (!(data instanceof String)) {
            return chain.b(request, (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation);
        }
        g_2 size = chain.e;
        // Fill the size placeholders of a string image address with the requested dimensions
        String url = StringsKt.replace(StringsKt.replace((String) data, "{height}", size.b.toString(), false), "{width}", size.a.toString(), false);
        h_2 builder = i_2.a(request);
        builder.c = url;
        return chain.b(builder.a(), (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation);
    }
}
