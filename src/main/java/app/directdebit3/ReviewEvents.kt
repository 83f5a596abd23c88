package app.directdebit3

import au.com.valdevan.common.composable.LinkableTextData
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.ResultResponseData

// The direct debit review screen's events, as ReviewEffects handles them.

object ShowNetworkError : AuthScreenState.Event

object ShowE2eFailure : AuthScreenState.Event

object ShowCancelDialog : AuthScreenState.Event

object CloseScreen : AuthScreenState.Event

object NavigateBack : AuthScreenState.Event

data class OpenLink(val link: LinkableTextData.Link) : AuthScreenState.Event

data class ShowResult(val data: ResultResponseData) : AuthScreenState.Event

data class HandleAction(val action: ActionV2) : AuthScreenState.Event
