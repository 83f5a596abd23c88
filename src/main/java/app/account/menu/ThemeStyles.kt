/*
 * Implements two-argument function references whose `kind` selects the behaviour. The behaviours
 * are forwarding errors to a logger, navigating, releasing a pull-to-refresh gesture, reporting
 * payment, products and login failures, and handling a web message. Each branch casts the bound
 * receiver and the arguments to the types it expects, so a kind paired with the wrong receiver
 * fails with a cast error.
 */
package app.account.menu

import androidx.lifecycle.viewModelScope
import app.hops2.AppHopsViewModel
import app.apphops.MessageErrorHandler
import app.apphops.MessageReplyBlock
import app.errors.ErrorLogger
import app.authlogin.ClassicLoginViewModel
import app.login.ShowErrorEvent
import app.benefits.header.NavigationHandler
import app.payment.PaymentStateReducer
import app.payments2.PaymentViewModel
import app.products.ProductsStateReducer
import app.products.sync.ProductsViewModel
import app.refresh.ProgressState
import app.ui2.CoroutineLauncher
import au.com.valdevan.R
import kotlinx.coroutines.launch
import timber.log.Timber

// Function references bound to the receiver `a`; `kind` selects the referenced member.
class ThemeStyles(arity:Int, owner:Any, ownerClass:Class<*>, methodName:String, signature:String, flags:Int, val kind:Int)
    :ld.a_2(arity, flags, ownerClass, owner, methodName, signature), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                (this.a as ErrorLogger).onError(p1 as Throwable)
                return Unit
            }
            1-> {
                (this.a as NavigationHandler).navigate(p1 as String, p2 as String, false)
                return Unit
            }
            2 -> {
                // Returns how much fling velocity is consumed. Released at velocity 500 with 40
                // pulled, it returns 500 and resets the pull to 0. At velocity -300, or with
                // nothing pulled, it returns 0. While a refresh is already running, nothing is
                // reset and 0 is returned.
                val velocity = (p1 as Number).toFloat()
                val state = this.a as ProgressState
                var consumed = 0f
                if (!state.refreshing) {
                    // A refresh fires only when the adjusted pull exceeds the threshold, but the
                    // indicator animates back to 0 on every release.
                    if (state.adjustedDistancePulled > state.threshold.floatValue) {
                        state.onRefreshState.value.invoke()
                    }
                    state.animationScope.launch { state.animateIndicatorTo(0f) }
                    val distancePulled = state.distancePulled
                    consumed = if (distancePulled.floatValue == 0f || velocity < 0f) 0f else velocity
                    distancePulled.floatValue = 0f
                }
                return consumed
            }
            3,4-> {
                // Kinds 3 and 4 behave the same: log the exception and apply the payment reducer.
                val viewModel = this.a as PaymentViewModel
                Timber.e(p1 as Exception)
                viewModel.updateState(PaymentStateReducer(0))
                return Unit
            }
            5-> {
                val message = p1 as androidx.webkit.WebMessageCompat
                val replyProxy = p2 as androidx.webkit.JavaScriptReplyProxy
                val viewModel = this.a as AppHopsViewModel
                // The message and its reply proxy are handed to a coroutine launched in the view
                // model's scope, with a separate error handler block alongside.
                CoroutineLauncher.launchCatching(
                    viewModel.viewModelScope,
                    null,
                    MessageErrorHandler(viewModel, null),
                    MessageReplyBlock(viewModel, message, replyProxy, null),
                    1
                )
                return Unit
            }
            6->{
                val viewModel = this.a as ProductsViewModel
                Timber.e(p1 as Exception, "Fail to fetch capability after selecting a product.")
                viewModel.updateState(ProductsStateReducer(viewModel, 2))
                return Unit
            }
            else-> {
                // Every remaining kind, including any value above 6, logs the exception and posts
                // a login configuration error event.
                val viewModel = this.a as ClassicLoginViewModel
                Timber.e(p1 as Exception, "Fail to launch auth0 webpage due to insufficient Auth config data.")
                val event = ShowErrorEvent(viewModel.androidResource.getString(R.string.login_auth_config_error))
                viewModel.errorEvent.setValue(event)
                return Unit
            }
        }
    }
}
