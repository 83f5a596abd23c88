/*
 * One no-argument lambda with three behaviors picked by kind: kind 0 shows the image warning alert
 * and returns Unit, kind 1 returns one boolean resource, and any other kind returns another.
 */
package app.claims.preview2

import app.ui2.SubmitClaimAlerts as SubmitClaimScreenKt
import app.navigation2.BaseInsetsActivity
import au.com.valdevan.R

class ResourceFlagProvider(val baseInsets: BaseInsetsActivity, val kind: Int)  : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val baseInsets = baseInsets
                val string = baseInsets.getString(R.string.claim_preview_image_warning_title)
                SubmitClaimScreenKt.showAlert(baseInsets, string, baseInsets.getString(R.string.claim_preview_image_warning_message))
                return Unit
            }
            // The Boolean comes back boxed as Any, so callers must cast the result.
            1 -> return this.baseInsets.getResources().getBoolean(R.bool.claim_preview_resource_flag_1)
            else -> return this.baseInsets.getResources().getBoolean(R.bool.claim_preview_resource_flag_other)
        }
    }
}
