/*
 * Implements one Function1 whose invoke picks one of many unrelated callbacks by callId. The
 * callbacks include a view-model factory, state reducers that return copied state objects,
 * LiveData mediator updates, LazyList content builders, text-input filters and an account-menu
 * builder. Each branch casts receiver, closure and the argument p1 to the types that branch
 * expects, so whoever builds an instance must pair callId with values of exactly those types or
 * the cast throws. Branches that compute something return it directly; all others fall through to
 * the final return of Unit. The only state touched between calls is held by the cast objects
 * themselves, such as the Counter in branch 9.
 */
package app.ui.callbacks

import V0.s_2
import agr.update.result.AgrUpdateState
import agr.update.result.PremiumInfo
import agr.update.result.TierData
import agr.update.result.TitleValue
import agr.update.result.UpdateSuccessState
import android.text.TextUtils
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.account.menu.AccountViewModel
import app.account.menu.AppHopPrimaryDestination
import app.account.menu.AppHopSecondaryDestination
import app.account.menu.AppHopTertiaryDestination
import app.account.menu.BadgeItem
import app.account.menu.ContactUsItem
import app.account.menu.DividerItem
import app.account.menu.FeedbackItem
import app.account.menu.HeaderItem
import app.account.menu.HomeBundle
import app.account.menu.ImportantInformationItem
import app.account.menu.MemberDetailsItem
import app.account.menu.NibCardItem
import app.account.menu.NotificationsItem
import app.account.menu.OptionItem
import app.account.menu.PaymentSettingsItem
import app.account.menu.ProductSwitcherItem
import app.account.menu.SecondaryMenuItem
import app.account.menu.SecurityOption
import app.account.menu.SeparatorItem
import app.account.menu.RalteFenItem
import app.agr.model.AgrIncomeRange
import app.agr.model.AgrPremiumInfo
import app.bridelin.ClaimsContentLambda
import app.benefits.header.LoadState
import app.claim.ScanViewModel
import app.claims.home.ClaimsHomeViewModel
import app.claims.preview2.ClaimPreviewState
import app.claims.preview2.ClaimPreviewViewModel
import app.claims.preview2.DeleteDocumentErrorHandler
import app.claims.preview2.GenericError
import app.claims.preview2.ImagePagerItems
import app.claims.preview2.LaunchDocumentProvider
import app.claims.preview2.RemoveImageScanAction
import app.claims.review.DirectDebitBankAccountState
import app.claims.selectcategory.CategoryItemType
import au.com.valdevan.R
import claims.selectcategory.PaddedItemContent
import app.claims.ui.ScanType
import app.benefits.viewholder.CoverViewModel
import app.di.ActivityComponent
import app.errors.ErrorHolder
import app.errors.ErrorSink
import app.grouping.GroupList
import app.handler.HandlerHolder
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation4.DeepLinkRouter
import app.notifications.settings.NotificationSettingMode
import app.notifications.settings.NotificationSettingsState
import app.payment.selection.PaymentStateReducer
import app.payments.history.PaymentHistoryRowType
import app.payments.history.SectionsData
import payments.model.PaymentSettingResponse
import app.payments2.Block2
import app.payments2.EmptyStatusCallbacks
import app.payments2.Header
import app.payments2.Icon
import app.inbox.data.Message2
import app.payments2.PaymentStatusState
import app.auth.pin.ScreenData
import app.payments2.TitleValue as PaymentTitleValue
import app.productinfo.ComposeItemLambda
import app.productinfo.ProductInfoItem
import app.refresh.ActionHandler
import app.style.StyleHolder
import app.dispatch2.TaskRunner
import app.ui.cards2.RadioButtonItem
import app.ui.cards2.ResultState
import app.ui2.CallableArgumentChecks
import app.ui2.iconResIdForName
import app.ui2.launchSafely
import app.util.Counter
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.composable.LinkableTextData
import au.com.valdevan.common.composable.ResultStateData
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.Address
import au.com.valdevan.domain.model.ClaimsHomeResponse
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.domain.model.ResultSection
import au.com.valdevan.domain.model.SectionContentData
import au.com.valdevan.domain.model.toActionList
import au.com.valdevan.features.claims.AdditionalDocumentFragment
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentData
import au.com.valdevan.features.memberdetail.ui.editaddress.EditAddressFragment
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentActivity
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import com.google.android.material.button.MaterialButton
import androidx.compose.ui.focus.FocusManager
import java.util.Collections

/**
 * Shared callback whose behaviour is selected by [callId]; [receiver] and [closure] hold the captured values.
 */
class ActionHandlerFunction(val receiver: Any?, val callId: Int, val closure: Any?) : Function1<Any?, Any?> {
    /**
     * The result is either the value a branch returns or Unit from the end of the method. A
     * receiver, closure or p1 of the wrong type fails with a cast exception rather than being
     * skipped. Any callId outside 0 to 28, negative values included, runs the payment-settings
     * branch at the bottom.
     */
    override fun invoke(p1: Any?): Any? {
        when(callId) {
            // Works as a view-model factory. It builds an EditAddressViewModel from the fragment
            // factory's repository module and the mode, address and holder flag in the navigation
            // args, and returns it to the caller.
            0 -> {
                val fragment = receiver as EditAddressFragment
                val factory = fragment.viewModelFactory
                val args = closure as EditAddressFragmentArgs
                return EditAddressViewModel(
                    ActivityComponent.createRepositoryProvider(factory.appComponent.repositoryModule),
                    args.mode,
                    args.address,
                    args.isHolder
                )
            }
            // Focus is cleared before the closure runs, so the closure always sees a screen with
            // nothing focused. It is always called with true.
            1 -> {
                (receiver as FocusManager).clearFocus()
                (closure as Function1<Boolean, Unit>).invoke(true)
            }
            // Passes the new enabled flag on only while the receiver state is not loading, so
            // toggles made during a load are dropped.
            2 -> {
                val enabled = p1 as Boolean

                if (!(receiver as EditAddressState).isLoading) {
                    (closure as Function1<Boolean, Unit>).invoke(enabled)
                }
            }
            // Reducer run after an address save. The new MailingAddress takes its suburb, postcode
            // and lines from the receiver, but its state name and mode come from the view model's
            // current state rather than from p1. The cast of state.value fails if that value is
            // null.
            3 -> {
                val state = p1 as EditAddressState
                val address = receiver as Address
                val viewModel = closure as EditAddressViewModel
                val stateValue = viewModel.state.value as EditAddressState
                val newAddress = MailingAddress(
                    suburb = address.suburb,
                    postcode = address.postcode,
                    state = stateValue.selectedState?.name,
                    line1 = address.line1,
                    line2 = address.line2
                )
                // Clears loading and error, disables saving and attaches the update event, so the
                // same address cannot be submitted again until something re-enables the button.
                return state.copy(
                    isLoading = false,
                    showError = false,
                    event = AddressUpdatedEvent(newAddress, stateValue.mode),
                    isSaveEnabled = false
                )
            }
            // moreDocuments is reset to false before the category menu opens, anchored on the
            // button passed as closure, with the additional-document screen used for analytics.
            4 -> {
                val fragment = receiver as AdditionalDocumentFragment
                val claimActivity = fragment.claimHost.value as ClaimActivity
                val navArgs = fragment.args.value
                claimActivity.moreDocuments = false
                claimActivity.showCategoryMenu(
                    navArgs.categoryItem,
                    closure as MaterialButton,
                    1,
                    AnalyticsScreen.CLAIMS_ADDITIONAL_DOCUMENT
                )
            }
            // Emits true only when the load state equals READY and more than one image scan
            // exists. For example, READY with one scan emits false, and a loading state with five
            // scans also emits false.
            5 -> {
                (receiver as MediatorLiveData<Boolean>).setValue((p1 == LoadState.READY) && (closure as ScanViewModel).imageScans.size > 1)
            }
            // Shows only when p1 is false and sourceMediator.d() returns false. A null
            // sourceMediator makes the comparison null == false, which is false, so nothing is
            // shown.
            6 -> {
                val it = p1 as Boolean
                val viewModel = closure as CoverViewModel
                val shouldShow = !it && viewModel.sourceMediator?.d() == false
                (receiver as MediatorLiveData<Boolean>).setValue(shouldShow)
            }
            // Forwards the tapped action and screen to the router along with the fixed number and
            // flag exactly as given.
            7 -> {
                (receiver as DeepLinkRouter).dispatchAction(p1 as Action, closure as AnalyticsScreen, 2131820551, true)
            }
            // Removes any pending posts of this runner from the receiver's handler. If nothing is
            // queued, the call does nothing.
            8 -> {
                val refreshHandler = (receiver as HandlerHolder).handler
                val refreshCallback = closure as TaskRunner
                refreshHandler.removeCallbacks(refreshCallback)
            }
            // Counts the values of every item in every group and reports the total through the
            // closure.
            9 -> {
                val groupList = p1 as GroupList
                val counter = receiver as Counter
                // The count is reset first, so repeated invocations on the same Counter report
                // fresh totals instead of accumulating. For example, groups holding items with 2,
                // 3 and 1 values report 6 on every call.
                counter.count = 0
                for (group in Collections.unmodifiableList(groupList.groups)) {
                    // The lock on each group and item covers only reading its list reference. The
                    // iteration that follows runs outside the lock.
                    val groupItems = synchronized(group) { group.items }
                    for (grpItem in groupItems) {
                        counter.count += synchronized(grpItem) { grpItem.values }.size
                    }
                }
                (closure as Function1<Int, Unit>).invoke(counter.count)
            }
            10 -> {
                // A null action is ignored. Otherwise a copy titled with the claim item's title
                // display value is posted; that title is null if the item has no title.
                val action = p1 as Action?
                if (action != null) {
                    val titledAction = action.copy(displayName = (receiver as ClaimsHomeResponse.Sections.Body.Claims.Item).title?.displayValue)
                    (closure as ClaimsHomeViewModel).refreshSignal.post(titledAction)
                }
            }
            // Reducer that marks the settings screen ready and clears loading and error.
            // showConfigNotifications is true only when the mode is ConfigNotifications, and
            // allowRecommendations comes from the closure.
            11 -> {
                val state = p1 as NotificationSettingsState
                val screenType = receiver as NotificationSettingMode
                return state.copy(
                    isReady = true,
                    isLoading = false,
                    showError = false,
                    allowRecommendations = (closure as Boolean),
                    showConfigNotifications = screenType == NotificationSettingMode.ConfigNotifications,
                    screenType = screenType
                )
            }
            12 -> {
                // Hands the alert's section content, which may be null, to the receiver callback.
                val alert = (closure as AdditionalDocumentData.Alert)
                (receiver as (SectionContentData?) -> Unit).invoke(alert.sectionContentData)
            }
            13 -> {
                (receiver as ErrorSink).report((closure as ErrorHolder).value)
            }
            // Starts document removal in the view model's scope with the error code from the
            // closure. A failure is routed to DeleteDocumentErrorHandler for the same view model
            // instead of escaping the coroutine.
            14 -> {
                val code = (closure as GenericError).code
                with(receiver as ClaimPreviewViewModel) {
                    viewModelScope.launchSafely(
                        onError = DeleteDocumentErrorHandler(this, null),
                        block = RemoveImageScanAction(this, code, null)
                    )
                }
            }
            // Reducer that attaches a LaunchDocumentProvider event for the given scan type. Its
            // callback is an ActionHandler built with id 23 around the view model.
            15 -> {
                val evt = p1 as ClaimPreviewState
                val cb = ActionHandler(23, closure as ClaimPreviewViewModel)
                val photo = (receiver as ScanType)
                return evt.copy(event = LaunchDocumentProvider(photo, cb))
            }
            // Input passes when the regex matches anywhere in it, not necessarily the whole
            // string, or when it is empty, so clearing the field still reaches the closure. With a
            // digit pattern, for example, "a1" passes and "ab" is dropped.
            16 -> {
                val input = p1 as String
                val regex = receiver as Regex
                if (regex.containsMatchIn(input) || input.isEmpty()) {
                    (closure as Function1<String, Unit>).invoke(input)
                }
            }
            // Adds one lazy item per string in receiver order, giving each its index and the
            // shared style holder.
            17 -> {
                val scope = p1 as LazyListScope
                val productInfoData = closure as StyleHolder

                (receiver as List<String>).forEachIndexed { index, item ->
                    scope.item { ProductInfoItem(index, item, productInfoData) }
                }
            }
            // Reducer for the account-name field. It stores the typed name, takes the field's
            // error state from the closure and marks the form dirty. Every other edit field is
            // kept as it was.
            18 -> {
                val state = p1 as DirectDebitBankAccountState
                val fieldState = closure as CallableArgumentChecks
                val value = receiver as String
                val editState = state.editState.copy(
                    accountName = value,
                    accountNameErrorState = fieldState,
                    isFormDirty = true
                )
                return state.copy(editState = editState)
            }
            // Accepts at most six characters, all digits, that differ from the current value held
            // in receiver. "1234567" and "12a" are rejected. An empty string counts as
            // digits-only, so clearing the field passes unless the current value is already empty.
            19 -> {
                val value = p1 as String
                if (value.length <= 6 && TextUtils.isDigitsOnly(value) && value != receiver as String?) {
                    (closure as Function1<String, Unit>).invoke(value)
                }
            }
            // Adds the category card item keyed by CategoryItemType.Card, then a padding spacer.
            // Keys must stay unique within one LazyColumn, so the card key cannot be reused by
            // another item in the same list.
            20 -> {
                val lazyColScope = p1 as LazyListScope
                val onClick = receiver as () -> Unit
                lazyColScope.item(key = CategoryItemType.Card) {
                    ClaimsContentLambda(onClick, 3)
                }
                val padding = closure as PaddingValues
                lazyColScope.item(contentType = CategoryItemType.Spacer) {
                    PaddedItemContent(padding, 0)
                }
            }
            // Builds the whole account menu from the bundle and view-model providers, then
            // publishes it through the receiver LiveData. Sections are added in a fixed order:
            // green-pass link, account, payments, contact, then product switcher and logout.
            21 -> {
                val bundle = p1 as HomeBundle
                val viewModel = closure as AccountViewModel

                val data = ArrayList<Any>()

                // Only a non-null greenPassUrl adds the tertiary destination together with its
                // divider. Otherwise this section is empty.
                data.addAll(buildList<Any> {
                    bundle.greenPassUrl?.let {
                        add(AppHopTertiaryDestination(it))
                        add(DividerItem)
                    }
                })

                data.addAll(buildList<Any> {
                    val showNotifications = bundle.showNotifications

                    // Green-pass-only members get just the account badge. Other members get the
                    // header, and the badge plus member details only when capabilities report
                    // member details.
                    if (bundle.isGreenPassOnlyMember) {
                        add(BadgeItem(R.string.account_menu_section_account))
                    } else {
                        add(HeaderItem)

                        val member = viewModel.memberDetailsProvider.capabilityProvider.capabilities()?.memberDetails

                        if (member != null) {
                            add(BadgeItem(R.string.account_menu_section_account))
                            add(MemberDetailsItem)
                        }
                    }

                    // The communication-preference link and the notifications item are
                    // alternatives: the link appears only when notifications are hidden and a URL
                    // exists.
                    if (!showNotifications) {
                        bundle.communicationPreferenceUrl?.let {
                            add(AppHopSecondaryDestination(it))
                        }
                    }

                    viewModel.appHopLinkProvider.appHopLink()?.let { add(AppHopPrimaryDestination(it)) }

                    if (showNotifications) add(NotificationsItem)
                    if (bundle.ralteFenEnabled) add(RalteFenItem)

                    // The security option and a divider always close the account section, whatever
                    // else was added.
                    add(SecurityOption)
                    add(DividerItem)
                })

                data.addAll(buildList<Any> {
                    val showPayments = bundle.paymentsEnabled
                    val showCard = bundle.cardEnabled

                    // The payments section is left out entirely when both flags are false. With
                    // only the card enabled, for example, it is the badge, the card item and a
                    // divider.
                    if (showCard || showPayments) {
                        add(BadgeItem(R.string.account_menu_section_payments))
                        if (showPayments) add(PaymentSettingsItem)
                        if (showCard) add(NibCardItem)
                        add(DividerItem)
                    }
                })

                val sharedPreferences = viewModel.sharedPreferences
                val authentication = viewModel.authentication

                data.addAll(buildList<Any> {
                    val contactItems = ArrayList<Any>()

                    // The inbox option's fifth argument stays true until the
                    // "has_seen_inbox_communication" preference has been set to true.
                    if (bundle.hasInbox) {
                        contactItems.add(
                            OptionItem(
                                R.drawable.ic_account_inbox,
                                R.string.account_menu_inbox,
                                0,
                                24,
                                !sharedPreferences.getBoolean("has_seen_inbox_communication", false),
                                false
                            )
                        )
                    }

                    // The green-pass check here reads the authentication object, not the bundle
                    // flag used above. Contact Us and Important Information appear only when the
                    // chosen config has a content element.
                    val contentElement = if (authentication.isGreenPassOnlyMember) {
                        viewModel.configProvider.configStore.config()?.legacyGreenpass?.endpoints?.getContentElement
                    } else {
                        viewModel.endpointConfigProvider.capabilityProvider.capabilities()?.legacyContent?.endpoints?.getContentElement
                    }
                    val displayContactUs = contentElement != null

                    if (displayContactUs) {
                        contactItems.add(ContactUsItem)
                        contactItems.add(ImportantInformationItem)
                    }

                    if (bundle.feedbackEnabled) {
                        contactItems.add(FeedbackItem(R.drawable.ic_account_feedback, R.string.account_menu_feedback, 0, 28, false, false))
                    }

                    // The contact badge and divider are added only around a non-empty item list,
                    // so a member with no inbox, content or feedback gets no contact section.
                    if (contactItems.isNotEmpty()) {
                        add(BadgeItem(R.string.account_menu_section_contact))
                        addAll(contactItems)
                        add(DividerItem)
                    }
                })

                data.addAll(buildList<Any> {
                    // The product switcher needs both support in the authentication object and the
                    // config flag. Its fifth argument follows the "has_seen_product_switcher"
                    // preference the same way the inbox option does.
                    if (authentication.supportProductSwitcher && viewModel.productConfigProvider.isProductSwitcherEnabled()) {
                        add(
                            ProductSwitcherItem(
                                R.drawable.ic_account_switch_policy,
                                R.string.account_menu_switch_policy,
                                0,
                                24,
                                !sharedPreferences.getBoolean("has_seen_product_switcher", false),
                                false
                            )
                        )
                    }
                    // Logout is always the last menu entry before the separator.
                    add(SecondaryMenuItem(R.drawable.ic_logout_cancel, R.string.account_menu_log_out, R.color.member_detail_discard_color, 12, false, false))
                })

                // setValue on a MediatorLiveData must be called on the main thread.
                data.add(SeparatorItem())
                (receiver as MediatorLiveData<List<Any>>).setValue(data)
            }
            22 -> {
                // The text is the action label, empty if null, followed by a space and the closure
                // string. For example, "Pay" and "now" give "Pay now", and a null closure appears
                // as "null".
                s_2.d(p1 as SemanticsPropertyReceiver, "${(receiver as ActionV2).label ?: ""} ${closure as String?}")
            }
            23 -> {
                // The item callback runs first and the id callback second, both with the same
                // tapped item.
                p1 as RadioButtonItem

                (receiver as (RadioButtonItem) -> Unit).invoke(p1)
                (closure as (String) -> Unit).invoke(p1.id)
            }
            // Each section adds a header row and then one row per entry in section.items. A null
            // SectionsData adds no rows, but the padding item is always added last.
            24 -> {
                val lazyListScope = p1 as LazyListScope
                val sections = receiver as SectionsData?
                sections?.sections?.forEachIndexed { indx, section ->
                    lazyListScope.item(contentType = PaymentHistoryRowType.Header) {
                        ComposeItemLambda(indx, 1, section)
                    }
                    lazyListScope.items(
                        count = section.items.size,
                        contentType = PaymentStateReducer(4)
                    ) {
                        ImagePagerItems(1, section)
                    }
                }
                val padding = closure as PaddingValues
                lazyListScope.item {
                    PaddedItemContent(padding, 1)
                }
            }
            // The state is set before the activity finishes, so the view model holds the final
            // state once the screen closes.
            25 -> {
                (receiver as MakePaymentViewModel).setState(PaymentStateReducer(14))
                (closure as MakePaymentActivity).finish()
            }
            // Reducer that marks the tier screen ready, stores the tier data from the closure and
            // preselects the income range's current tier.
            26 -> {
                val state = p1 as AgrUpdateState
                val incomeItem = receiver as AgrIncomeRange
                return state.copy(
                    isReady = true,
                    isLoading = false,
                    tierData = closure as TierData,
                    selectedTier = incomeItem.currentTier,
                    showError = false
                )
            }
            // Clears the fetching flag and stores the premium info, with each updated detail
            // mapped to a title and value pair in order.
            27 -> {
                val state = p1 as AgrUpdateState
                val premiumInfo = closure as AgrPremiumInfo
                val updatedTitleValues = premiumInfo.updatedPremiumDetails.map {
                    TitleValue(it.title, it.value)
                }
                return state.copy(
                    isFetchingPremium = false,
                    premiumInfo = PremiumInfo(
                        tier = premiumInfo.tier,
                        infoText = premiumInfo.infoText,
                        updatedTitleValues = updatedTitleValues
                    )
                )
            }
            28 -> {
                val state = p1 as AgrUpdateState
                val resultSection = closure as ResultSection

                // Null display values are skipped and the rest are joined by blank lines, so ["A",
                // null, "B"] gives "A\n\nB". A missing body gives an empty string.
                val mainText = resultSection.body?.fields
                    ?.mapNotNull { it.displayValue }
                    ?.joinToString(separator = "\n\n")
                    .orEmpty()

                // Header first, then subheader, joined by one newline. Missing parts are dropped,
                // so a lone header gives its text with no newline.
                val subtitle = listOfNotNull(
                    resultSection.heading?.fields?.header,
                    resultSection.heading?.fields?.subheader
                ).mapNotNull { it.displayValue }
                    .joinToString(separator = "\n")

                var primaryActionButton: ResultScreenButton? = null
                var secondaryActionButton: ResultScreenButton? = null

                // A null action list leaves both buttons empty, but a present empty list throws
                // IllegalStateException. With three actions, the third overwrites the second as
                // the text button.
                val actionList = resultSection.action?.toActionList()
                if (actionList != null) {
                    if (actionList.isEmpty()) {
                        throw IllegalStateException("the action list of payment response is empty")
                    }

                    // The first action becomes the primary button, any later one the text button
                    actionList.forEachIndexed { index, action ->
                        val button = ResultScreenButton(
                            title = action.displayName,
                            action = action,
                            iconCode = action.icon
                        )
                        if (index == 0) {
                            primaryActionButton = button
                        } else {
                            secondaryActionButton = button
                        }
                    }
                }

                // The header icon name is mapped to a drawable, and four known drawables pick a
                // ResultState. Any other icon leaves the state null.
                val res = iconResIdForName(resultSection.heading?.fields?.header?.icon)
                val resultState = when (res) {
                    R.drawable.check_circle_outlined -> ResultState.SUCCESS
                    R.drawable.ic_retry_error -> ResultState.ERROR
                    R.drawable.ic_warning -> ResultState.WARNING
                    R.drawable.info -> ResultState.INFO
                    else -> null
                }

                // The footer keeps its text with no links, and is null when there is no footer
                // display value.
                val footer = resultSection.footer?.displayValue?.let {
                    LinkableTextData(text = it, links = emptyList())
                }

                val aButtons = AnchoredButtonData(
                    primaryButton = primaryActionButton,
                    textButton = secondaryActionButton
                )

                // Without a known result state, the raw icon name and a fixed tint are passed
                // instead. With one, the state alone sets the visuals.
                val stateData = if (resultState == null) {
                    ResultStateData(
                        subtitleText = subtitle,
                        importantText = mainText,
                        footerText = footer,
                        icon = resultSection.heading?.fields?.header?.icon,
                        iconTintResId = R.color.pin_alert_icon_tint,
                        buttons = aButtons
                    )
                } else {
                    ResultStateData(
                        subtitleText = subtitle,
                        importantText = mainText,
                        footerText = footer,
                        resultState = resultState,
                        buttons = aButtons
                    )
                }

                return state.copy(
                    event = UpdateSuccessState(
                        resultStateData = stateData
                    )
                )
            }
            else -> {
                // Builds payment-status screens from the direct-debit section and its sibling
                // section. Entries that are null or lack a heading or body are dropped, and a null
                // response at any level leaves screens null.
                val screens = (receiver as PaymentSettingResponse?)
                    ?.data
                    ?.paymentDetails
                    ?.sections
                    ?.run {
                        listOf(directDebit, selriNia)
                            .mapNotNull {
                                if (it?.heading != null && it.body != null) {
                                    ScreenData(
                                        header = it.heading.fields.header?.run {
                                            // A missing header, display name or icon becomes an
                                            // empty string, so every screen always has a Header.
                                            Header(
                                                displayName = displayName ?: "",
                                                icon = icon ?: ""
                                            )
                                        } ?: Header(
                                            displayName =  "",
                                            icon = ""
                                        ),
                                        blocks = it.body?.blocks?.mapNotNull {
                                            // A block with no fields and no footer is dropped. A
                                            // block with only a footer is kept with an empty field
                                            // list.
                                            if (it.fields.isEmpty() && it.footer == null) {
                                                null
                                            } else {
                                                Block2(
                                                    blocks = it.fields.map {
                                                        // The "spacer" id wins first. A field whose name and
                                                        // value are both blank becomes an icon, using icon,
                                                        // then rawValue, then an empty code. Every other
                                                        // field becomes a title and value.
                                                        when {
                                                            it.internalId == "spacer" -> EmptyStatusCallbacks
                                                            it.displayName.isNullOrBlank() && it.displayValue.isNullOrBlank() -> Icon(code = it.icon ?: it.rawValue ?: "")
                                                            else -> {
                                                                // maskValueIfNeeded is called before the field's
                                                                // name and value are read.
                                                                it.maskValueIfNeeded()
                                                                PaymentTitleValue(
                                                                    title = it.displayName ?: "",
                                                                    value = it.displayValue ?: ""
                                                                )
                                                            }
                                                        }
                                                    },
                                                    footer = it.footer?.displayName
                                                )
                                            }
                                        } ?: emptyList(),
                                        options = it.actions?.map {
                                            // Every action becomes an enabled button with an empty
                                            // title fallback and its icon resolved to a drawable.
                                            ResultScreenButton(
                                                title = it.displayName
                                                    ?: "",
                                                isEnabled = true,
                                                action = it,
                                                icon = iconResIdForName(it.icon)
                                            )
                                        } ?: emptyList()
                                    )
                                } else {
                                    null
                                }
                            }
                    }
                // Wraps the screens, which may be null, with the closure's message and both flags
                // set to false.
                return PaymentStatusState(
                    false,
                    screens,
                    closure as Message2,
                    false
                )
            }
        }
        // Branches that do not return a value end here, so invoke gives Unit for them.
        return Unit
    }
}
