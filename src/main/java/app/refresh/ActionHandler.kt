/*
 * Routes a single callback to one of thirty behaviours chosen by the constructor's caseId: 0 to 28
 * each have their own branch, and every other value takes the final branch. On each call the
 * branch casts both the argument and the captured target to the types it expects, so passing the
 * wrong argument or target for a caseId throws ClassCastException. Several branches act as state
 * reducers and return a modified copy of the incoming state. Others launch work, navigate or log
 * analytics and return Unit. The rest build view models from dependency providers, answer a
 * Boolean check, or fill in serializer descriptors.
 */
package app.refresh

import V0.s_2
import kotlinx.serialization.internal.ObjectSerializer
import android.app.Activity
import android.content.IntentSender
import android.net.Uri
import android.view.Gravity
import androidx.activity.result.IntentSenderRequest
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.address.AddressLabelState
import app.ui.callbacks.AlertState
import app.ui.callbacks.EditAddressState
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.bridelin.BrideLinData
import app.bridelin.BrideLinState
import app.bridelin.BrideLinViewModel
import app.claims.ClaimActionsViewModel
import app.claims.categories.CategoryPopupInfo
import app.claims.categories.ClaimCategoryNavAction
import app.claims.preview2.ClaimPreviewViewModel
import app.claims.ClaimSubmissionViewModel
import app.claims.upload.ClaimUploadViewModel
import app.claims.upload.UploadStatus
import app.coverlist.CoverDocumentEvent
import app.coverlist.DocumentClicked
import app.coverlist.SupportDocumentClicked
import app.di.ActionToSectionContent
import app.di.AppComponent
import app.di.MarketingPromptViewModelFactory
import app.di.SavedStateHandleHolder
import app.selrinia.AlertMessage
import app.selrinia.SelriNiaPaymentState
import app.directdebit4.DirectDebitLoadState
import app.editmember.EditMemberState
import app.editmember.SuccessfullyUpdated
import app.notifications.settings.NotificationSettingMode
import app.notifications.settings.NotificationSettingsState
import app.payments.BankAccountDetails
import app.preference.MarketingPromptData
import app.productinfo.ProductInfoData
import app.productinfo.ProductInfoEvent
import app.productinfo.ProductInfoState
import app.productinfo.ProductInfoViewModel
import app.sydalor.MarketingPromptFragment
import app.sydalor.MarketingPromptState
import app.sydalor.MarketingPromptViewModel
import app.sydalor.SubmitSuccess
import app.ui.LinkifiedTextState
import app.util.launchCatching
import app.util.orFalse
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.composable.LinkableTextData
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.AddressValidationResponse
import au.com.valdevan.domain.model.DisclaimersResponse
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.domain.model.alert.AlertType
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.ClaimSubmissionFragment
import au.com.valdevan.features.claims.categories.ClaimCategoriesFragment
import au.com.valdevan.features.claims.claimsV2Submission.ClaimEtaResultFragment
import au.com.valdevan.features.claims.details.ClaimDetailsFragment
import au.com.valdevan.features.claims.disclaimer.ClaimDisclaimerFragment
import au.com.valdevan.features.claims.submitV3.brideLin.BrideLinFragment
import au.com.valdevan.features.claims.submitV3.learnMore.LearnMoreFragment
import au.com.valdevan.features.mycover.CoverDocumentsFragment
import au.com.valdevan.features.mycover.productinfo.ProductInfoFragment
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Shared callback whose behaviour is selected by [caseId], acting on the captured [target]. */
class ActionHandler(val caseId: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * Unchecked-cast suppression covers the List<Uri> cast in case 23, whose element type cannot
     * be checked at runtime. The opt-ins cover the serialization descriptor calls in cases 24 and
     * 25.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(input: Any?): Any? {
        // Any caseId outside 0..28, such as 29 or -1, falls through to the else branch and is
        // treated as a bank-account mapping.
        when (caseId) {
            0 -> {
                // The cast accepts null, but the !! two lines below throws NullPointerException
                // for a null sender, so callers must pass a real IntentSender.
                val sender = input as IntentSender?
                val launcher = (target as IntentSenderHost).intentSenderLauncher
                launcher.launch(IntentSenderRequest.Builder(sender!!).build(), null)
                // Side-effect branches return Unit so the handler still fits its (Any?) -> Any?
                // signature.
                return Unit
            }
            1 -> {
                val receiver = input as SemanticsPropertyReceiver
                // The label value is read from the target when invoke runs, not when the handler
                // is constructed, so later changes to the state are picked up.
                s_2.d(receiver, (target as AddressLabelState).value)
                return Unit
            }
            2 -> {
                val state = input as EditAddressState
                // A missing response body or message produces an empty alert text rather than no
                // alert.
                val message = (target as AddressValidationResponse).data?.message ?: ""
                // The alert is always an Error with the flag set to true, and clearing isLoading
                // together with isDirty ends the pending validation in one state update.
                return state.copy(isLoading = false, alert = AlertState(message, AlertType.Error, true), isDirty = false)
            }
            3 -> {
                val action = input as Action
                (target as ClaimActionsViewModel).actionEvent.i(action)
                return Unit
            }
            4 -> {
                ((target as ClaimSubmissionFragment).claimNavigator as ClaimActivity).onClaimSubmitted()
                return Unit
            }
            5 -> {
                // Restarts the upload: each item is put back to Uploading with its failure flag
                // and progress cleared, then a new upload pass begins.
                val viewModel = target as ClaimUploadViewModel
                val items = viewModel.uploadItems.value
                // When the item list is null the reset loop is skipped, but the upload still
                // restarts if uploadData is present.
                if (items != null) {
                    for (item in items.toList()) {
                        item.status = UploadStatus.Uploading
                        item.hasFailed = false
                        item.progress.set(0)
                    }
                }
                val uploadData = viewModel.uploadData
                if (uploadData != null) {
                    // The attempt counter goes up once per retry, before the upload request is
                    // emitted.
                    viewModel.uploadAttempts++
                    viewModel.uploadRequested.i(uploadData)
                    // uploadedCount returns to zero before uploadNext runs, so the new pass counts
                    // its uploads from the start.
                    viewModel.uploadedCount.set(0)
                    viewModel.uploadNext()
                } else {
                    // With no uploadData nothing is uploaded and uploadFinished receives null
                    // instead.
                    viewModel.uploadFinished.k(null)
                }
                return Unit
            }
            6 -> {
                val state = input as EditMemberState
                val contactData = target as UserContactData
                // A successful update also locks address editing by setting allowEditingAddress to
                // false.
                return state.copy(isLoading = false, event = SuccessfullyUpdated(contactData), allowEditingAddress = false)
            }
            7 -> {
                val popupInfo = input as CategoryPopupInfo
                val fragment = target as ClaimCategoriesFragment
                // The same screen value is used both for the analytics event and for the popup
                // below.
                val screen = AnalyticsScreen.CLAIM_CATEGORIES
                fragment.analyticsTracker.trackEvent(
                    "claim_category_selected",
                    mapOf("categoryName" to popupInfo.category.name),
                    activity = fragment.requireActivity(),
                    screen = screen
                )
                val claimActivity = fragment.claimNavigator as ClaimActivity
                val category = popupInfo.category
                val anchor = popupInfo.anchor
                // Categories that need extra documents navigate to their own destination. Any
                // other category opens a popup anchored at the tapped view with Gravity.END.
                if (category.isAdditionalDocRequired) {
                    claimActivity.navController.navigate(ClaimCategoryNavAction(category))
                } else {
                    // isAdditionalDocFlow is reset before the popup opens, so a previous
                    // additional-document selection does not carry over.
                    claimActivity.isAdditionalDocFlow = false
                    claimActivity.showCategoryPopup(category, anchor, Gravity.END, screen)
                }
                return Unit
            }
            8 -> {
                val event = input as CoverDocumentEvent
                val fragment = target as CoverDocumentsFragment
                // Only DocumentClicked and SupportDocumentClicked are handled, and any other event
                // type does nothing.
                if (event is DocumentClicked) {
                    // An analytics event is sent here only when the action has no analytics of its
                    // own. Navigation through actionNavigator happens in both cases.
                    if (event.action.analytics == null) {
                        val tracker = fragment.analyticsTracker
                        val action = event.action
                        tracker.trackEvent(
                            "cover_document_clicked",
                            mapOf("article_title" to action.displayName, "link_url" to action.rawValue),
                            activity = fragment.requireActivity(),
                            screen = AnalyticsScreen.COVER_DOCUMENTS
                        )
                    }
                    fragment.actionNavigator.handle(event.action, AnalyticsScreen.COVER_DOCUMENTS)
                } else if (event is SupportDocumentClicked) {
                    // A support item with null details is ignored completely, with neither
                    // analytics nor navigation.
                    val details = event.item.details
                    if (details != null) {
                        val tracker = fragment.analyticsTracker
                        // Arguments are positional here: the event name, the data map, the
                        // "link_click" label, the activity and the screen.
                        tracker.trackEvent(
                            "hmp_click",
                            mapOf("tealium_event" to "link_click", "tealium_event_type" to "event"),
                            "link_click",
                            fragment.requireActivity(),
                            AnalyticsScreen.COVER_DOCUMENTS
                        )
                        fragment.findNavController().navigate(ActionToSectionContent(details))
                    }
                }
                return Unit
            }
            9 -> {
                val fragment = target as ProductInfoFragment
                // Each call fetches a repository from the provider and builds a new
                // ProductInfoViewModel that runs on Dispatchers.IO.
                val factory = fragment.factory
                val args = fragment.args
                val repository = factory.screenComponent.appComponent.productInfoRepositoryProvider.get()
                return ProductInfoViewModel(args.productInfoType, repository, Dispatchers.IO)
            }
            10 -> {
                val state = input as ProductInfoState
                // The data comes from the view model's current state, not from the incoming state.
                // Null data gives null displaySections.
                val data = (target as ProductInfoViewModel).state.value.data
                // Only visible sections are kept, so sections [A visible, B hidden] become [A].
                val visibleSections = if (data != null) data.sections.filter { it.visible } else null
                // The ScrollToTop event goes out together with the new list, so the view resets
                // its position when the sections change.
                return state.copy(displaySections = visibleSections, event = ProductInfoEvent.ScrollToTop)
            }
            11 -> {
                val state = input as ProductInfoState
                val data = target as ProductInfoData?
                val visibleSections = if (data != null) data.sections.filter { it.visible } else null
                // New data clears hasError and resets displaySections to null, while sections
                // holds only the visible entries.
                return state.copy(data = data, hasError = false, sections = visibleSections, displaySections = null)
            }
            12 -> {
                val fragment = target as ClaimEtaResultFragment
                // RESULT_OK is set before finish so that the launching screen receives it.
                fragment.requireActivity().setResult(Activity.RESULT_OK)
                fragment.requireActivity().finish()
                return Unit
            }
            13 -> {
                val viewModel = target as ClaimSubmissionViewModel
                // Submission starts only when both scans and etaSubmission are present.
                // Otherwise failureEvent is emitted and nothing is launched.
                if (viewModel.scans != null && viewModel.etaSubmission != null) {
                    // The submission runs in viewModelScope, so it is cancelled when the view
                    // model is cleared.
                    viewModel.viewModelScope.launchCatching { viewModel.submitClaim() }
                } else {
                    viewModel.failureEvent.value = null
                }
                return Unit
            }
            14 -> {
                val text = input as String?
                val binding = (target as ClaimDetailsFragment).binding!!
                binding.header.titleText.text = text
                return Unit
            }
            15 -> {
                val text = input as String
                (target as LinkifiedTextState).onLinkClick?.invoke(text)
                return Unit
            }
            16 -> {
                val markdown = input as String?
                val fragment = target as ClaimDisclaimerFragment
                val markwon = fragment.markwon
                val binding = fragment.binding!!
                // The markdown may be null and is passed unchanged to setMarkdown on the
                // disclaimer text view.
                markwon.setMarkdown(binding.disclaimerText, markdown)
                return Unit
            }
            17 -> {
                val action = input as Action?
                return (target as FeatureFlagStore).isEnabled(FeatureFlag.CLAIMS_ENABLED) && action != null
            }
            18 -> {
                val state = input as NotificationSettingsState
                val mode = target as NotificationSettingMode?
                return state.copy(isConfigMode = mode == NotificationSettingMode.ConfigNotifications, mode = mode)
            }
            19 -> {
                val factory = input as MarketingPromptViewModelFactory
                // The fragment arguments must hold a MarketingPromptData under this key, because
                // the !! throws if it is missing.
                val promptData = BundleCompat.getParcelable(
                    (target as MarketingPromptFragment).requireArguments(),
                    "marketing_prompt_data",
                    MarketingPromptData::class.java
                )!!
                val component = factory.viewModelComponent
                val preferencesRepository = component.appComponent.preferencesRepositoryProvider.get()
                val appComponent = component.appComponent
                // The permission helper comes from a static accessor on AppComponent, while the
                // other dependencies come from providers.
                val permissionHelper = AppComponent.notificationPermissionHelper(appComponent)
                val memberRepository = appComponent.memberRepositoryProvider.get()
                val syncStore = appComponent.syncStoreProvider.get()
                val eventLogger = appComponent.eventLoggerProvider.get()
                val notificationManager = appComponent.notificationManagerProvider.get()
                val sharedPreferences = appComponent.sharedPreferencesProvider.get()
                // The saved-state holder must be a SavedStateHandleHolder, or this cast throws.
                val savedStateHandle = (component.savedStateHolder as SavedStateHandleHolder).savedStateHandle
                return MarketingPromptViewModel(
                    preferencesRepository,
                    permissionHelper,
                    memberRepository,
                    syncStore,
                    eventLogger,
                    notificationManager,
                    sharedPreferences,
                    savedStateHandle,
                    promptData
                )
            }
            20 -> {
                val state = input as MarketingPromptState
                // The opt-in flag is read from the view model's prompt data, not from the incoming
                // state.
                val optedIn = (target as MarketingPromptViewModel).promptData.isOptedIn
                return state.copy(isLoading = false, event = SubmitSuccess(optedIn))
            }
            21 -> {
                val fragment = target as BrideLinFragment
                val factory = fragment.viewModelFactory
                // Bound references to the shared view model's setters let BrideLinViewModel update
                // the shared state without holding the fragment.
                val setClaimCategories = fragment.sharedViewModel::setClaimCategories
                val setIsChangeCoverEnabled = fragment.sharedViewModel::setIsChangeCoverEnabled
                val setIsChatEnabled = fragment.sharedViewModel::setIsChatEnabled
                val appComponent = factory.screenComponent.appComponent
                return BrideLinViewModel(
                    appComponent.claimsRepositoryProvider.get(),
                    appComponent.memberRepositoryProvider.get(),
                    appComponent.contactUsLoaderProvider.get(),
                    setClaimCategories,
                    setIsChangeCoverEnabled,
                    setIsChatEnabled
                )
            }
            22 -> {
                input as BrideLinState
                val viewModel = target as BrideLinViewModel
                val section = viewModel.checklistSection
                // Any missing part of the checklist section becomes an empty string, so a null
                // section gives three empty texts.
                val header = section?.heading?.fields?.header?.displayValue ?: ""
                val subheader = section?.heading?.fields?.subheader1?.displayValue ?: ""
                val body = section?.body?.fields?.body?.displayValue ?: ""
                val data = BrideLinData(header, subheader, body, viewModel.isChatEnabled.orFalse())
                // A fresh state is built here, so every field of the incoming state is discarded.
                return BrideLinState(false, false, true, data)
            }
            23 -> {
                val uris = input as List<Uri>
                val viewModel = target as ClaimPreviewViewModel
                // The loading flag is set before processing is launched, so the UI shows progress
                // at once.
                viewModel.setState { copy(isLoading = true) }
                // Identifies this processing run so stale results can be ignored
                val requestId = UUID.randomUUID().toString().hashCode()
                // Processing runs on the view model's ioDispatcher, and onProcessingFailed is
                // called if it throws.
                viewModel.viewModelScope.launchCatching(viewModel.ioDispatcher, { viewModel.onProcessingFailed() }) {
                    viewModel.processUris(uris, requestId)
                }
                return Unit
            }
            24 -> {
                val builder = input as ClassSerialDescriptorBuilder
                target as ObjectSerializer<*>
                // The descriptor for an object serializer is given an empty annotation list.
                builder.annotations = emptyList()
                return Unit
            }
            25 -> {
                val builder = input as ClassSerialDescriptorBuilder
                // The polymorphic descriptor has two elements, a "type" string and a contextual
                // "value".
                builder.element("type", String.serializer().descriptor)
                val serializer = target as PolymorphicSerializer<*>
                // The value's serial name uses the base class's simple name, so a base class
                // Animal gives "kotlinx.serialization.Polymorphic<Animal>". A null simple name is
                // inserted as the text "null".
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                // The annotations are copied from the polymorphic serializer onto the descriptor.
                builder.annotations = serializer._annotations
                return Unit
            }
            26 -> {
                val link = input as LinkableTextData.Link
                val webLinkHandler = (target as LearnMoreFragment).webLinkHandler
                val url = link.url
                // The link opens in the activity's lifecycleScope. If openLink throws, the same
                // url is opened in the browser instead.
                webLinkHandler.activity.lifecycleScope.launchCatching(onError = { webLinkHandler.openInBrowser(url) }) {
                    webLinkHandler.openLink(url)
                }
                return Unit
            }
            27 -> {
                val state = input as SelriNiaPaymentState
                val section = target as DisclaimersResponse.Data.Disclaimers.Disclaimer.Sections
                // A missing heading or body shows as empty text, and the message is always shown
                // as Info.
                val heading = section.heading?.displayValue ?: ""
                val body = section.body?.displayValue ?: ""
                return state.copy(showMessage = AlertMessage(heading, body, AlertType.Info))
            }
            28 -> {
                val state = input as SelriNiaPaymentState
                val bankAccount = target as SelriNiaPaymentViewModel.SelriNiaData.BankAccount
                val accountName = bankAccount.accountName ?: ""
                val accountNumber = bankAccount.accountNumber ?: ""
                // bsb is copied as it is, while accountName, accountNumber and bankName default to
                // empty strings when null.
                val bsb = bankAccount.bsb
                val bankName = bankAccount.bankName ?: ""
                // Loaded details mark the form as clean and ready, with bsbState set to Ready.
                return state.copy(
                    isDirty = false,
                    accountName = accountName,
                    bsb = bsb,
                    accountNumber = accountNumber,
                    bankName = bankName,
                    bsbState = DirectDebitLoadState.Ready,
                    isReady = true
                )
            }
            else -> {
                // This branch does the same mapping as case 28 but reads from BankAccountDetails.
                // Here a null bsb also becomes an empty string.
                val state = input as SelriNiaPaymentState
                val account = target as BankAccountDetails
                val accountName = account.accountName ?: ""
                val accountNumber = account.accountNumber ?: ""
                val bsb = account.bsb ?: ""
                val bankName = account.bankName ?: ""
                return state.copy(
                    isDirty = false,
                    accountName = accountName,
                    bsb = bsb,
                    accountNumber = accountNumber,
                    bankName = bankName,
                    bsbState = DirectDebitLoadState.Ready,
                    isReady = true
                )
            }
        }
    }
}
