package app.claims.preview2

import app.ui2.SubmitClaimAlerts as SubmitClaimScreenKt
import app.navigation2.BaseInsetsActivity

/**
 * kind 0 shows an alert and returns Unit; kind 1 and every other value return a boolean resource.
 */
class ResourceFlagProvider(val baseInsets: BaseInsetsActivity, val kind: Int)  : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val baseInsets = baseInsets
                val string = baseInsets.getString(2132017357)
                SubmitClaimScreenKt.showAlert(baseInsets, string, baseInsets.getString(2132017370))
                return Unit
            }
            1 -> return this.baseInsets.getResources().getBoolean(2131034122)
            else -> return this.baseInsets.getResources().getBoolean(2131034121)
        }
    }
}
