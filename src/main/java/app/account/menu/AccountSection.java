/*
 * Lists the account screen's sections. RouteSwitchMap keys switch cases by these ordinals, and
 * ENTRIES caches values() once for getEntries.
 */
package app.account.menu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AccountSection {
	Account,
	MemberDetails,
	ContactUs,
	PaymentStatus,
	GSTUpdate,
	PriteRix,
	OrderCard,
	CommsInbox,
	RalteFen,
	PaymentHistory,
	OrderCardV2,
	ProductSwitcher,
	NotificationSettings;

	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

	@NotNull
	public static EnumEntries getEntries() {
		return ENTRIES;
	}
}
