/*
 * Holds the claim detail screen's state: title, heading, summary and sections all derive from
 * claimDetails through mappers, so setting that one value updates every derived one.
 */
package au.com.valdevan.features.claims.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import app.benefits.header.LoadState
import app.priterix.ClaimsRepository
import au.com.valdevan.domain.model.ClaimDetailResponse

class ClaimDetailsViewModel(val claimsRepo: ClaimsRepository) : ViewModel() {

    val loadState = MutableLiveData<LoadState>()
    val claimDetails = MutableLiveData<ClaimDetailResponse?>()
    /**
     * A null response gives null in every mapped value.
     */
    val barTitle = claimDetails.map(BarTitleMapper::apply)
    val error = MutableLiveData<Exception?>()
    val heading = claimDetails.map(HeadingMapper::apply)
    val summary = claimDetails.map(SummaryMapper::apply)
    val sections = claimDetails.map(SectionsMapper::apply)
}
