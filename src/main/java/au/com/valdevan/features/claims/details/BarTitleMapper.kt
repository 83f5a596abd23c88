/*
 * Pulls the bar title's display text from a claim detail response, giving null when any step is
 * missing.
 */
package au.com.valdevan.features.claims.details

import androidx.arch.core.util.Function
import au.com.valdevan.domain.model.ClaimDetailResponse

object BarTitleMapper : Function<ClaimDetailResponse?, String?>  {
    override fun apply(response: ClaimDetailResponse?): String? = response?.heading?.barTitle?.displayValue
}
