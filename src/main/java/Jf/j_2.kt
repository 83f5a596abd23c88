package Jf

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The app's call adapter factory that the application component adds to its Retrofit builder.
 * It adapts no return type itself, so Retrofit's own adapters serve each call.
 */
class j_2(val kind: Int) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
