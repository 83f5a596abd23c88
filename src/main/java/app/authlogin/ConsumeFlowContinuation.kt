/*
 * A suspend function object that ignores its scope and returns the result of the owner's
 * authConfigProvider.fetch().
 */
package app.authlogin

import kotlinx.coroutines.CoroutineScope

class ConsumeFlowContinuation(private val owner: ClassicLoginViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return owner.authConfigProvider.fetch()
    }
}
