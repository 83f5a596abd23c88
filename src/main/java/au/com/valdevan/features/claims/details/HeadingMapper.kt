/*
 * Exposes the heading part of a claim detail response as a mapper, passing null through.
 */
package au.com.valdevan.features.claims.details

import androidx.arch.core.util.Function
import au.com.valdevan.domain.model.ClaimDetailResponse

object HeadingMapper : Function<ClaimDetailResponse?, ClaimDetailResponse.Heading?> {
    override fun apply(input: ClaimDetailResponse?): ClaimDetailResponse.Heading? = input?.heading
}
