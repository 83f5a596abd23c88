/*
 * Plugs kotlinx.serialization into Retrofit: for each request or response type it looks up a
 * serializer in the serializers module of the format's Json and wraps it, together with the
 * format, in a converter. Only request converters also carry the configured content type.
 */
package net.synovel

import kotlinx.serialization.json.Json
import app.auth0.IncludedLayouts
import app.ui2.SerializerLookup
import io.sentry.m1_2
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import serialization.ConverterFormat
import java.lang.reflect.Type

class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: ConverterFormat,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // Throws ClassCastException if serializer.json is not a Json.
        val deserializationStrategy = SerializerLookup.serializerFor((serializer.json as Json).serializersModule, type)
        return IncludedLayouts(contentType, deserializationStrategy, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // Same cast as for requests, so a format whose json is not a Json fails here too; the
        // content type is not passed to this converter.
        val deserializationStrategy = SerializerLookup.serializerFor((serializer.json as Json).serializersModule, type)
        return m1_2(deserializationStrategy, serializer)
    }

}
