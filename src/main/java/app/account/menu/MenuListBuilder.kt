/*
 * Turns each value the view model publishes into the account menu's rows and sets them on the
 * MediatorLiveData. onChanged builds a fresh list group by group in a fixed order: green pass
 * link, account settings, payments, contact, product switcher and log out, then a closing
 * separator. Each group adds its badge and trailing divider only when it has rows. Flags come from
 * the HomeBundle, while membership, content endpoints and seen states come from the view model's
 * providers and shared preferences.
 */
package app.account.menu

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import au.com.valdevan.R

/**
 * Builds the account menu from each [HomeBundle] that the view model publishes and sets it on
 * [menu].
 */
class MenuListBuilder(val menu: MediatorLiveData<Any>, val viewModel: AccountViewModel) : Observer<Any> {

    override fun onChanged(value: Any) {
        // Any value that is not a HomeBundle throws ClassCastException here.
        val bundle = value as HomeBundle

        val data = ArrayList<Any>()

        data.addAll(buildList<Any> {
            // With no green pass URL this group adds nothing, not even its divider.
            bundle.greenPassUrl?.let {
                add(AppHopTertiaryDestination(it))
                add(DividerItem)
            }
        })

        data.addAll(buildList<Any> {
            val showNotifications = bundle.marketingPushEnabled

            // Green-pass-only members get the account badge without the header; others get the
            // header, and the badge and member details only when capabilities include member
            // details.
            if (bundle.isGreenPassOnlyMember) {
                add(BadgeItem(R.string.account_menu_section_account))
            } else {
                add(HeaderItem)

                val member = viewModel.memberDetailsProvider.capabilityProvider.getCapabilities()?.memberDetails

                if (member != null) {
                    add(BadgeItem(R.string.account_menu_section_account))
                    add(MemberDetailsItem.INSTANCE)
                }
            }

            // The communication preference link and the notifications row exclude each other: with
            // marketing push on, NotificationsItem is added later in this group instead.
            if (!showNotifications) {
                bundle.communicationPreferenceUrl?.let {
                    add(AppHopSecondaryDestination(it))
                }
            }

            viewModel.userDataRepo.getChangeCover()?.let { add(AppHopPrimaryDestination(it)) }

            if (showNotifications) add(NotificationsItem.INSTANCE)
            if (bundle.ralteFenEnabled) add(RalteFenItem.INSTANCE)

            // Security and a divider always close the account group, so it is never empty.
            add(SecurityOption.INSTANCE)
            add(DividerItem)
        })

        data.addAll(buildList<Any> {
            val showPayments = bundle.paymentsEnabled
            val showCard = bundle.cardEnabled

            // Example: payments on and card off give badge, PaymentSettingsItem, divider; both off
            // skip the group.
            if (showCard || showPayments) {
                add(BadgeItem(R.string.account_menu_section_payments))
                if (showPayments) add(PaymentSettingsItem.INSTANCE)
                if (showCard) add(MemberCardItem.INSTANCE)
                add(DividerItem)
            }
        })

        val sharedPreferences = viewModel.sharedPreferences
        val authentication = viewModel.authentication

        data.addAll(buildList<Any> {
            val contactItems = ArrayList<Any>()

            if (bundle.inboxEnabled) {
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

            // The endpoint source follows authentication.isGreenPassOnlyMember, not the bundle's
            // flag of the same name.
            val contentElement = if (authentication.isGreenPassOnlyMember) {
                viewModel.endpointConfigProvider.configSource.getConfig()?.legacyGreenpass?.endpoints?.getContentElement
            } else {
                viewModel.legacyContentProvider.capabilityProvider.getCapabilities()?.legacyContent?.endpoints?.getContentElement
            }
            val displayContactUs = contentElement != null

            if (displayContactUs) {
                contactItems.add(ContactUsItem.INSTANCE)
                contactItems.add(ImportantInformationItem.INSTANCE)
            }

            if (bundle.feedbackEnabled) {
                contactItems.add(FeedbackItem(R.drawable.ic_account_feedback, R.string.account_menu_feedback, 0, 28, false, false))
            }

            // Example: inbox and feedback off with no content element leave contactItems empty, so
            // the contact badge and divider are dropped too.
            if (contactItems.isNotEmpty()) {
                add(BadgeItem(R.string.account_menu_section_contact))
                addAll(contactItems)
                add(DividerItem)
            }
        })

        data.addAll(buildList<Any> {
            if (authentication.supportProductSwitcher && viewModel.productConfigProvider.isSwitchingPermitted()) {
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
            // Log out is added in every case and is the last row before the separator.
            add(SecondaryMenuItem(R.drawable.ic_logout_cancel, R.string.account_menu_log_out, R.color.member_detail_discard_color, 12, false, false))
        })

        data.add(SeparatorItem())
        // setValue replaces the whole list each time and, as LiveData requires, must run on the
        // main thread.
        menu.setValue(data)
    }
}
