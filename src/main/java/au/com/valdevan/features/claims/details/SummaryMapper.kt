/*
 * Exposes the summary part of a claim detail response as a mapper, passing null through.
 */
package au.com.valdevan.features.claims.details

import androidx.arch.core.util.Function
import au.com.valdevan.domain.model.ClaimDetailResponse

object SummaryMapper : Function<ClaimDetailResponse?, ClaimDetailResponse.Summary?> {
    override fun apply(input: ClaimDetailResponse?): ClaimDetailResponse.Summary? = input?.summary
}
