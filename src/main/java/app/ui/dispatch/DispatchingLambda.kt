/*
 * Packs many small callbacks into one Function1 class. Each instance carries a kind number and a
 * receiver object, both fixed at construction, and invoke uses the kind to pick a branch that
 * casts the argument and the receiver to the types that branch expects. Most branches fall into
 * three groups. Factories build a screen's view model from a DI component plus bound method
 * references into another view model. Reducers take a state and return a copy updated from the
 * receiver. UI actions run side effects and return Unit. A caller must pair each kind with the
 * receiver and argument types its branch casts to, or the cast throws ClassCastException. Any kind
 * outside 0 to 28 falls through to the last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.dispatch

import Re.a_2
import Re.i_2
import Te.V
import Te.i0_2
import android.app.Activity
import android.content.DialogInterface
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.StudentExtensionQuoteResponse
import au.com.valdevan.features.account.ui.importantInfo.ImportantInfoFragment
import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateResultFragment
import au.com.valdevan.features.claims.models.ImageScan
import au.com.valdevan.features.claims.submitV3.review.ClaimReviewFragment
import au.com.valdevan.features.claims.submitV3.selectACategory.SelectACategoryFragment
import au.com.valdevan.features.common.ResultScreenData
import au.com.valdevan.features.mycover.studentextension.DocumentLink
import au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity
import au.com.valdevan.features.mycover.studentextension.ExtendCoverCallback
import au.com.valdevan.features.mycover.studentextension.ExtendCoverCallbacks
import au.com.valdevan.features.mycover.studentextension.ExtendCoverData
import au.com.valdevan.features.mycover.studentextension.ExtendCoverResultScreenFragment
import au.com.valdevan.features.mycover.studentextension.ExtendCoverState
import au.com.valdevan.features.payments.ui.directDebit.bankAccount.DirectDebitBankAccountFragment
import au.com.valdevan.features.payments.ui.directDebit.card.DirectDebitCardFragment
import au.com.valdevan.features.payments.ui.directDebit.frequency.DirectDebitFrequencyFragment
import au.com.valdevan.features.payments.ui.directDebit.review.DirectDebitReviewFragment
import au.com.valdevan.features.payments.ui.directDebit.selection.DirectDebitSelectionFragment
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentResultFragment
import bankaccount.BankAccountViewModel
import app.ui4.ClaimImageItem
import claimlist.ClaimListViewModel
import app.ui4.DefaultEvent
import app.ui4.DisclaimerViewHolder
import app.ui4.EmptyEvent
import app.ui4.FlagEvent
import app.ui4.TextEvent
import claimreview.ClaimReviewViewModel
import di.BankAccountViewModelFactoryImpl
import di.CardViewModelFactoryImpl
import di.ClaimReviewViewModelFactory
import di.DirectDebitFrequencyFactory
import di.DirectDebitReviewFactory
import di.SelectACategoryViewModelFactory
import di.SelectionViewModelFactoryImpl
import app.directdebit.DirectDebitFrequencyState
import frequency.FrequencyLambda
import app.directdebit.PaymentScheduleViewModel
import app.makepayment.MakePaymentState
import app.makepayment.PaymentSuccess
import app.directdebit.card.CardPaymentViewModel
import app.payments.history.PaymentHistoryError
import app.payments.history.PaymentHistoryState
import paymenthistory.PaymentItem
import app.payments.history.PaymentSection
import app.payments.history.SectionsData
import paymentreview.ActionEvent
import app.directdebit3.DirectDebitReviewState
import app.directdebit3.ReviewViewModel
import payments.BankAccount
import payments.model.PaymentFrequencyResponse
import payments.model.PaymentHistory
import app.payment.selection.DirectDebitSelectionState
import app.payment.selection.MethodGroup
import app.payment.selection.PaymentSelectionViewModel
import app.ui.Success
import claims.selectcategory.SelectACategoryEvent
import claims.selectcategory.SelectACategoryState
import claims.selectcategory.SelectACategoryViewModel
import app.image.openPdf
import app.input.ValidationPatterns
import app.dialog.WebFragment
import java.util.Date

// One function object shared by several lambdas; [kind] selects the body that runs.
class DispatchingLambda(val kind: Int, val receiver: Any?) : Function1<Any?, Any?> {

    /**
     * Unchecked casts are suppressed because some branches cast to generic types such as
     * ArrayList<ImageScan> and Success<StudentExtensionQuoteResponse>, whose type arguments cannot
     * be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (kind) {
        // Uses the argument as one index into both f and g and joins f[index] and the result of
        // b() on g[index] with a colon and a space. For index 2 the text is f[2], ": ", then
        // g[2].b().
        0 -> {
            val index = p0 as Int
            val descriptor = receiver as i_2
            "${descriptor.f[index]}: ${descriptor.g[index].b()}"
        }
        // The argument supplies the app data manager. The receiver fragment's shared view model
        // supplies the chat flag and the chosen category, and its own view model lends three
        // method references.
        1 -> {
            val factory = p0 as ClaimReviewViewModelFactory
            val data = receiver as ClaimReviewFragment

            val value = data.sharedViewModel.value
            val value2 = data.sharedViewModel.value

            // These are bound references, so later calls made by the review model run against this
            // particular view model instance, captured here.
            val getAllScannedClaims = data.viewModel.value::getAllScannedClaims
            val setWorkPlaceInjury = data.viewModel.value::setIsWorkPlaceInjury
            val getIsWorkPlaceInjury = data.viewModel.value::getIsWorkPlaceInjury
            // get() is called once, so the new view model keeps the instance returned at
            // construction time.
            val appDataManager = factory.provider.component.appDataManager.get()

            ClaimReviewViewModel(
                appDataManager = appDataManager,
                isChatEnabled = value.isChatEnabled,
                selectedCategory = value2.categoryItem,
                getAllScannedClaims = getAllScannedClaims,
                setWorkPlaceInjury = setWorkPlaceInjury,
                getIsWorkPlaceInjury = getIsWorkPlaceInjury,
            )
        }
        // Everything comes from the receiver. requireNotNull throws IllegalArgumentException when
        // no payment option has been selected, so this branch needs selectedOption to be set
        // before it runs.
        2 -> {
            val data = receiver as DirectDebitBankAccountFragment
            val factory = data.factory
            val paymentOption = requireNotNull(data.viewModel.value.paymentDetail.selectedOption)
            // Existing info comes from the first BankAccount among the existing payment options.
            // With no such option the view model receives null.
            val existingPaymentInfo = data.viewModel.value.existingPaymentDetail.paymentOptions.find {
                it is BankAccount
            }?.let { (it as BankAccount).existingInfo }
            val actionSetBankAccountDetail = data.viewModel.value::setBankAccountDetail
            val setUpdateSelriNia = data.viewModel.value::setUpdateSelriNia
            // The factory is cast to the concrete implementation to reach its component. Any other
            // implementation throws ClassCastException here.
            val component = (factory as BankAccountViewModelFactoryImpl).factory
            val analyticsTracker = component.component.analyticsTracker.get()
            val paymentRepository = component.component.paymentRepository.get()
            // A new ValidationPatterns is built for each view model, from the capability provider
            // reached through the activity component.
            val validationPatterns = ValidationPatterns(
                component.activityComponent.component.capabilityProvider.get()
            )
            BankAccountViewModel(
                analyticsTracker = analyticsTracker,
                paymentRepository = paymentRepository,
                validationPatterns = validationPatterns,
                paymentOption = paymentOption,
                existingPaymentInfo = existingPaymentInfo,
                actionSetBankAccountDetail = actionSetBankAccountDetail,
                setUpdateSelriNia = setUpdateSelriNia
            )
        }
        // Builds the category view model from the member repository in the factory argument and
        // from values held by the fragment's own view model.
        3 -> {
            val factory = p0 as SelectACategoryViewModelFactory
            val data = receiver as SelectACategoryFragment
            // availableItems, isLoading and isEnabled are passed as the objects the view model
            // holds at this moment. setSelectedCategory is a bound reference that writes back into
            // that view model.
            val availableItems = data.viewModel.value.availableItems
            val isLoading = data.viewModel.value.isLoading
            val setSelectedCategory = data.viewModel.value::setSelectedCategory
            val isEnabled = data.viewModel.value.isEnabled
            val memberRepository = factory.provider.component.memberRepository.get()
            SelectACategoryViewModel(
                memberRepository = memberRepository,
                availableItems = availableItems,
                isLoading = isLoading,
                setSelectedCategory = setSelectedCategory,
                isEnabled = isEnabled,
            )
        }
        // Reducer: the argument is the current state and the receiver is the event captured when
        // this lambda was made. The companion's withEvent returns the next state.
        4 -> {
            val state = p0 as SelectACategoryState
            val event = receiver as SelectACategoryEvent
            SelectACategoryState.withEvent(
                state = state,
                event = event
            )
        }
        // Same shape as kind 2, but for cards. selectedOption must be non-null, and the existing
        // info comes from findMatchingPaymentOption on the same view model.
        5 -> {
            val data = receiver as DirectDebitCardFragment
            val factory = data.factory
            val paymentOption = requireNotNull(data.viewModel.value.paymentDetail.selectedOption)
            val existingPaymentInfo = data.viewModel.value.findMatchingPaymentOption()
            val actionSetCardDetail = data.viewModel.value::setCardDetail
            // As in kind 2, any factory other than CardViewModelFactoryImpl throws
            // ClassCastException on this cast.
            val component = (factory as CardViewModelFactoryImpl).factory
            val analyticsTracker = component.component.analyticsTracker.get()
            val androidResources = component.component.androidResources.get()
            CardPaymentViewModel(
                analyticsTracker = analyticsTracker,
                androidResources = androidResources,
                paymentOption = paymentOption,
                existingPaymentInfo = existingPaymentInfo,
                actionSetCardDetail = actionSetCardDetail,
            )
        }
        // Sets the argument's b from the receiver's c. The argument is changed in place and Unit
        // is returned.
        6 -> {
            val builder = p0 as a_2
            val annotations = receiver as kotlinx.serialization.internal.ObjectSerializer<*>
            builder.b = annotations.c
            Unit
        }
        // Same output format as kind 0, but the text part comes from calling k(i) rather than from
        // an array lookup. For i = 1 the result is e[1], ": ", then the result of b() on k(1).
        7 -> {
            val i = p0 as Int
            val descriptor = receiver as V
            "${descriptor.e[i]}: ${descriptor.k(i).b()}"
        }
        8 -> {
            val builder = p0 as a_2
            // Calls a_2.a three times, always in the order first, second, third. Each call passes
            // the builder, a label and the descriptor of the matching member of the receiver.
            val triple = receiver as i0_2
            a_2.a(builder, "first", triple.a.descriptor)
            a_2.a(builder, "second", triple.b.descriptor)
            a_2.a(builder, "third", triple.c.descriptor)
            Unit
        }
        // The fragment's view model supplies the existing and current payment details and four
        // bound setters. The schedule view model uses these setters to push the chosen date,
        // frequency and premium, terms and available dates back into that view model.
        9 -> {
            val model = p0 as DirectDebitFrequencyFactory
            val data = receiver as DirectDebitFrequencyFragment
            val extras = data.viewModel.existingPaymentDetail
            val paymentDetail = data.viewModel.paymentDetail
            val actionSetPaymentDate = data.viewModel::setPaymentDate
            val actionSetFrequencyAndPremium = data.viewModel::setPaymentFrequencyAndPremium
            val actionSetTermAndCondition = data.viewModel::setFootnoteAndTAndC
            val actionSetAvailableDates = data.viewModel::setAvailableDates
            // model.arg.component supplies the tracker, the repository and the account id
            // resolver, each fetched once by get().
            val analyticsTracker = model.arg.component.analyticsTracker.get()
            val paymentRepository = model.arg.component.paymentRepository.get()
            val accountIdResolver = model.arg.component.accountIdResolver.get()
            PaymentScheduleViewModel(
                analyticsTracker = analyticsTracker,
                paymentRepository = paymentRepository,
                accountIdResolver = accountIdResolver,
                extras = extras,
                paymentDetail = paymentDetail,
                actionSetPaymentDate = actionSetPaymentDate,
                actionSetFrequencyAndPremium = actionSetFrequencyAndPremium,
                actionSetAvailableDates = actionSetAvailableDates,
                actionSetTermAndCondition = actionSetTermAndCondition,
            )
        }
        // Reducer for a frequency response. premium becomes updatedPremium.value and event becomes
        // null, so any pending event is cleared in the same copy; other fields are kept.
        10 -> {
            val state = p0 as DirectDebitFrequencyState
            val action = receiver as PaymentFrequencyResponse
            state.copy(
                premium = action.updatedPremium.value,
                event = null,
            )
        }
        // Empty URLs are dropped, so the click callback only receives non-empty strings. The
        // result is Unit either way.
        11 -> {
            val url = p0 as String
            if (url.isNotEmpty()) {
                (receiver as DisclaimerViewHolder).onPolicyTermClicked.invoke(url)
            }
            Unit
        }
        // Builds the claim list rows from the scans. The list always starts with an EmptyEvent and
        // ends with the disclaimer TextEvent. In between comes either a single DefaultEvent when
        // there are no scans, or one ClaimImageItem per position, plus a FlagEvent when needed.
        12 -> {
            val scanList = p0 as ArrayList<ImageScan>
            val thiz = receiver as ClaimListViewModel

            ArrayList<Any>().apply {
                add(EmptyEvent())
                if (scanList.isEmpty()) {
                    add(DefaultEvent)
                } else {
                    // groupBy keeps keys in the order each position first appears, so rows follow
                    // scan order rather than sorted position. For positions [2, 0, 2] there are
                    // two rows: position 2 with total 2, then position 0 with total 1.
                    val scanCategories = scanList
                        .groupBy { image -> image.position }
                    scanCategories.keys.forEach { index ->
                        val items = scanCategories[index]
                        // Keys come from the same map and every group holds at least one scan, so
                        // items is present and first() has an element.
                        items?.run {
                            // Row fields come from the group's first scan, while total is the
                            // group size. With claimsV2Enabled the category id fills
                            // categoryCodeOrId, otherwise the code is used. A missing category or
                            // missing value gives an empty string.
                            val firstItem = first()
                            add(ClaimImageItem(
                                uuid = firstItem.uuid,
                                filePath = firstItem.originalFile.absolutePath,
                                position = firstItem.position,
                                categoryCodeOrId = if (thiz.claimsV2Enabled) firstItem.category?.categoryId ?: "" else firstItem.category?.code
                                    ?: "",
                                categoryName = firstItem.category?.name ?: "",
                                categoryIcon = firstItem.category?.icon,
                                total = size,
                                uploaded = firstItem.uploaded,
                                scanned = firstItem.scanned,
                            ))
                        }
                    }

                    // Stops at the first scan whose category asks the compensation question.
                    var hasAskQuestionCategory = false
                    for (scan in scanList) {
                        if (scan.category.askCompensationQuestion) {
                            hasAskQuestionCategory = true
                            break
                        }
                    }

                    // When such a category exists, a FlagEvent carries canSubmit.d(), or false
                    // when that is null. Otherwise no flag row is added and canSubmit.i(false) is
                    // called instead.
                    if (hasAskQuestionCategory) {
                        add(FlagEvent().apply {
                            flag = thiz.canSubmit.d() ?: false
                        })
                    }else {
                        thiz.canSubmit.i(false)
                    }
                }
                // This line runs in both branches, so the disclaimer is always the last row.
                add(TextEvent(thiz.appRepo.getClaimDisclaimerText()))
            }
        }
        // Forwards the tapped action to the account action handler, together with the screen name
        // taken from the fragment's arguments.
        13 -> {
            val action = p0 as Action
            val fragment = receiver as ImportantInfoFragment
            fragment.accountScreenActionHandler.handleAction(action, fragment.args.value.screenName)
            Unit
        }
        // Builds the review view model from the fragment's view model. A missing current premium
        // is passed as an empty string. The existing date comes from parseCurrentPaymentDate on
        // the existing payment detail.
        14 -> {
            val model = p0 as DirectDebitReviewFactory
            val data = receiver as DirectDebitReviewFragment
            val paymentDetail = data.viewModel.value.paymentDetail
            val paymentOption = data.viewModel.value.findMatchingPaymentOption()
            val existingPaymentDate = data.viewModel.value.existingPaymentDetail.parseCurrentPaymentDate()
            val existingPaymentDetail = data.viewModel.value.existingPaymentDetail
            val premium = data.viewModel.value.existingPaymentDetail.currentPremium ?: ""
            val analyticsTracker = model.arg.component.analyticsTracker.get()
            val paymentRepository = model.arg.component.paymentRepository.get()
            val accountIdResolver = model.arg.component.accountIdResolver.get()
            ReviewViewModel(
                analyticsTracker = analyticsTracker,
                paymentRepository = paymentRepository,
                accountIdResolver = accountIdResolver,
                paymentDetail = paymentDetail,
                paymentOption = paymentOption,
                existingPaymentDate = existingPaymentDate,
                selectedPaymentFrequency = existingPaymentDetail.selectedPaymentFrequency,
                premium = premium,
            )
        }
        // Dialog callback: dispatches FrequencyLambda(18) to the review view model and returns
        // Unit.
        15 -> {
            val dialog = p0 as DialogInterface
            (receiver as ReviewViewModel).dispatch(FrequencyLambda(18))
            Unit
        }
        16 -> {
            // Reducer that wraps the receiver's ActionV2 in an ActionEvent and keeps every other
            // field.
            val state = p0 as DirectDebitReviewState
            val action = receiver as ActionV2
            state.copy(
                event = ActionEvent(action),
            )
        }
        // Receiver-only factory, like kind 2. The selection view model gets two bound setters, so
        // it records the existing detail and the chosen option in the fragment's view model.
        17 -> {
            val thiz = receiver as DirectDebitSelectionFragment
            val factory = thiz.viewModelFactory
            val actionSetExistingPaymentDetail = thiz.viewModel.value::setExistingPaymentDetail
            val actionSetSelectedPaymentOption = thiz.viewModel.value::setSelectedPaymentOption
            val component = (factory as SelectionViewModelFactoryImpl).factory.component
            val analyticsTracker = component.analyticsTracker.get()
            val paymentRepository = component.paymentRepository.get()
            val accountIdResolver = component.accountIdResolver.get()
            PaymentSelectionViewModel(
                analyticsTracker = analyticsTracker,
                paymentRepository = paymentRepository,
                accountIdResolver = accountIdResolver,
                actionSetExistingPaymentDetail = actionSetExistingPaymentDetail,
                actionSetSelectedPaymentOption = actionSetSelectedPaymentOption,
            )
        }
        // Reducer for choosing a method group. items and group both come from the receiver, so a
        // null group clears both. isLoading is set to true in every case.
        18 -> {
            val state = p0 as DirectDebitSelectionState
            val action = receiver as MethodGroup?
            state.copy(
                items = action?.items,
                group = action,
                isLoading = true,
            )
        }
        // Maps the history response into display sections. Any missing heading, title, status or
        // subtitle becomes an empty string, and a missing section or item list becomes an empty
        // list.
        19 -> {
            val state = p0 as PaymentHistoryState
            val paymentHistory = receiver as PaymentHistory
            val sections = paymentHistory.sections?.map { section ->
                PaymentSection(
                    heading = section.heading?.displayValue ?: "",
                    items = section.items?.map { item ->
                        val status = item.status?.displayValue ?: ""
                        PaymentItem(
                            title = item.title?.displayValue ?: "",
                            status = status,
                            subtitle = item.subtitle?.displayValue ?: "",
                        )
                    } ?: emptyList()
                )
            } ?: emptyList()
            // The copy arguments are positional, so their order must follow the declaration order
            // of PaymentHistoryState. Here the two flags are false, the sections are set and the
            // error is cleared. Kind 20 clears the sections and sets the error instead.
            state.copy(false, false, SectionsData(sections), null)
        }
        // Error reducer. A null receiver gives a state with neither sections nor an error.
        20 -> {
            val state = p0 as PaymentHistoryState
            val action = receiver as PaymentHistoryError?
            state.copy(false, false, null, action)
        }
        // Back handling for the web view: it goes back one page while history exists, and asks for
        // confirmation only when there is nothing left to go back to. binding must be non-null
        // when this runs, or !! throws NullPointerException.
        21 -> {
            val thiz = receiver as WebFragment
            if (thiz.binding!!.webView.canGoBack()) {
                thiz.binding!!.webView.goBack()
            } else {
                thiz.showConfirmDialog()
            }
            Unit
        }
        // RESULT_OK is set before finish, so the calling screen receives it when the activity
        // closes.
        22 -> {
            val thiz = receiver as MakePaymentResultFragment
            thiz.requireActivity().setResult(Activity.RESULT_OK)
            thiz.requireActivity().finish()
            Unit
        }
        // Ends loading and moves to the success state, which carries the receiver's result screen
        // data.
        23 -> {
            val state = p0 as MakePaymentState
            val action = receiver as ResultScreenData
            state.copy(
                isLoading = false,
                nextState = PaymentSuccess(action),
            )
        }
        // The argument is milliseconds since the epoch; a null argument throws
        // NullPointerException through !!. The resulting Date is handed to the callback, so 0
        // would give the epoch start.
        24 -> {
            val milliseconds = p0 as Long?
            val safeArgs = receiver as ExtendCoverCallback
            val date = Date(milliseconds!!)
            safeArgs.invoke(date)
            Unit
        }
        25 -> {
            // supportFinishAfterTransition finishes the host activity, running its exit transition
            // where one is set.
            val thiz = receiver as ExtendCoverResultScreenFragment
            thiz.extendCoverActivity.supportFinishAfterTransition()
            Unit
        }
        26 -> {
            // Opens the given URL through the openPdf extension on the activity.
            val url = p0 as String
            val thiz = receiver as ExtendCoverActivity
            thiz.openPdf(url)
            Unit
        }
        // Stores the callbacks and ends loading in one copy, so both change together.
        27 -> {
            val state = p0 as ExtendCoverState
            val callbacks = receiver as ExtendCoverCallbacks
            state.copy(
                isLoading = false,
                callbacks = callbacks
            )
        }
        // Requires both data and extensionQuote to be present; either one being null throws
        // through !!. Missing dates, quote id and document fields become empty strings, while
        // quotedAmount and currency pass through unchanged.
        28 -> {
            val state = p0 as ExtendCoverState
            val res = receiver as Success<StudentExtensionQuoteResponse>
            val extensionQuote = res.value.data!!.extensionQuote!!
            val startDate = extensionQuote.startDate ?: ""
            val endDate = extensionQuote.endDate ?: ""
            val newEndDate = extensionQuote.newEndDate ?: ""
            val quotedAmount = extensionQuote.quotedAmount
            val coverDocument = DocumentLink(
                title = extensionQuote.coverDocument?.title ?: "",
                url = extensionQuote.coverDocument?.url ?: ""
            )
            val extendCoverData = ExtendCoverData(
                coverDocument = coverDocument,
                quoteId = extensionQuote.quoteId ?: "",
                startDate = startDate,
                endDate = endDate,
                newEndDate = newEndDate,
                quotedAmount = quotedAmount,
                currency = extensionQuote.currency
            )
            state.copy(
                extendCoverData = extendCoverData,
                isLoading = false
            )
        }
        else -> {
            // Reached by every kind outside 0 to 28. It sets RESULT_OK and then finishes, both
            // through the fragment's result arguments.
            val thiz = receiver as AgrUpdateResultFragment
            thiz.resultArgs.value.setResult(Activity.RESULT_OK)
            thiz.resultArgs.value.finish()
            Unit
        }
    }
}
