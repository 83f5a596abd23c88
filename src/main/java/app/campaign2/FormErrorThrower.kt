/*
 * Throws an ApiException holding the form request and the given response whenever invoked; both
 * mode branches build the same exception, so it never returns a value.
 */
package app.campaign2

import app.errors.ApiException
import app.network.FormRequest
import app.network.HttpResponse
import kotlin.jvm.internal.Lambda

class FormErrorThrower(
    private val request: FormRequest,
    private val mode: Int,
) : Lambda<Any>(1), (HttpResponse) -> Any {
    override fun invoke(response: HttpResponse): Any = when (mode) {
        0 -> throw ApiException(
            request = request,
            response = response,
        )
        else -> throw ApiException(
            request = request,
            response = response,
        )
    }
}
