package au.com.valdevan.features.claims.details

import androidx.arch.core.util.Function
import au.com.valdevan.domain.model.ClaimDetailResponse

object SummaryMapper : Function<ClaimDetailResponse?, ClaimDetailResponse.Data.ClaimDetails.Summary?> {
    /**
     * Null when the response or any nested level is null.
     */
    override fun apply(input: ClaimDetailResponse?): ClaimDetailResponse.Data.ClaimDetails.Summary? = input?.data?.claimDetails?.summary
}
