/*
 * Throws an ApiException carrying the targeting request and the given response on every call; mode
 * changes nothing, as both branches throw the same exception.
 */
package app.campaign2

import app.errors.ApiException
import app.network.HttpResponse
import app.network.TargetingRequest
import kotlin.jvm.internal.Lambda

class TargetingErrorThrower(
    private val request: TargetingRequest,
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
