/*
 * Builds two static tables that turn enum ordinals into case numbers starting at 1, for switches
 * on NewOrderCardActivity.SupportOption and AccountSection. A slot left unset stays 0, which no
 * case uses, so a switch on an unlisted constant takes its default branch. Each assignment has its
 * own try, so a NoSuchFieldError for one constant only leaves that slot at 0 and does not stop the
 * rest.
 */
package app.account.menu;

import au.com.valdevan.features.card.ui.NewOrderCardActivity;

// Ordinal lookup tables for switches over these enums
public abstract class RouteSwitchMap {
	public static final int[] $SwitchMap$au$com$nib$features$card$ui$NewOrderCardActivity$Destination;
	public static final int[] $SwitchMap$app$account$menu$AccountSection;

	static {
		// The first table is sized and filled from SupportOption: CONTACT_US maps to 1,
		// MEMBER_DETAILS to 2, and any other option stays 0.
		int[] destinations = new int[NewOrderCardActivity.SupportOption.values().length];
		try {
			destinations[NewOrderCardActivity.SupportOption.CONTACT_US.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			destinations[NewOrderCardActivity.SupportOption.MEMBER_DETAILS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$au$com$nib$features$card$ui$NewOrderCardActivity$Destination = destinations;
		// All thirteen AccountSection constants get a case, in an order unrelated to their
		// declaration. For example, Account has ordinal 0 and maps to 13, MemberDetails has
		// ordinal 1 and maps to 1, and GSTUpdate has ordinal 4 and maps to 8.
		int[] sections = new int[AccountSection.values().length];
		try {
			sections[AccountSection.MemberDetails.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.ContactUs.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.PaymentStatus.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.PriteRix.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.OrderCard.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.CommsInbox.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.RalteFen.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.GSTUpdate.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.PaymentHistory.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.OrderCardV2.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.ProductSwitcher.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.NotificationSettings.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			sections[AccountSection.Account.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$account$menu$AccountSection = sections;
	}
}
