package Jf

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The app's call adapter factory that the application component adds to its Retrofit builder: it
 * adapts the services' Deferred return types (the callers await them); a failed HTTP status
 * completes the Deferred with an HttpException. Retrofit's own adapters serve every other type.
 */
class j_2(val kind: Int) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Deferred::class.java) return null
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any?, Deferred<Any?>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any?>): Deferred<Any?> {
                val deferred = CompletableDeferred<Any?>()
                deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
                call.enqueue(object : Callback<Any?> {
                    override fun onFailure(call: Call<Any?>, t: Throwable) {
                        deferred.completeExceptionally(t)
                    }

                    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                        if (response.isSuccessful) deferred.complete(response.body()) else deferred.completeExceptionally(HttpException(response))
                    }
                })
                return deferred
            }
        }
    }
}
