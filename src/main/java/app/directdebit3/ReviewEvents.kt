/*
 * Declares the review screen's events. The objects carry no data, and the data classes carry the
 * link, result data or action the handler needs.
 */
package app.directdebit3

import au.com.valdevan.common.composable.LinkableTextData
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.ResultResponseData

// The direct debit review screen's events, as ReviewEffects handles them.

object ShowNetworkError : DirectDebitReview.Event

object ShowE2eFailure : DirectDebitReview.Event

object ShowCancelDialog : DirectDebitReview.Event

object CloseScreen : DirectDebitReview.Event

object NavigateBack : DirectDebitReview.Event

/**
 * ReviewScreenContent opens link.url in a tab.
 */
data class OpenLink(val link: LinkableTextData.Link) : DirectDebitReview.Event

data class ShowResult(val data: ResultResponseData) : DirectDebitReview.Event

data class HandleAction(val action: ActionV2) : DirectDebitReview.Event
