/*
 * Builds lookup tables that turn enum constants into the small case numbers used by switches over
 * those enums. Each table is sized to its enum's constant count and indexed by ordinal. A listed
 * constant gets its case number, counted from 1 in the order written here, and an unlisted one
 * stays 0. All tables are filled once in the static initializer before any field can be read, and
 * the final fields are not reassigned afterwards.
 */
package app.navigation4;

import au.com.valdevan.domain.model.Action;
import au.com.valdevan.domain.model.ActionV2;

/**
 * Abstract and holding only static tables, so it is used through its fields alone.
 */
public abstract class ActionSwitchMaps {
    /**
     * Every table below reads 0 for a constant without a case, which matches none of the numbered
     * cases; index them by ordinal(), never by case number.
     */
    public static final int[] $SwitchMap$au$com$nib$domain$model$ActionV2$Type;
    public static final int[] $SwitchMap$au$com$nib$domain$model$Action$ActionType;
    public static final int[] $SwitchMap$app$navigation4$DeepLinkSection;
    public static final int[] $SwitchMap$app$navigation4$AccountSection;
    public static final int[] $SwitchMap$app$navigation4$PolicyDetailSection;
    public static final int[] $SwitchMap$app$navigation4$OrderListFilter;
    public static final int[] $SwitchMap$app$navigation4$PaymentAction;
    public static final int[] $SwitchMap$app$navigation4$CardAction;
    public static final int[] $SwitchMap$app$navigation4$NotificationSection;

    static {
        // Sized from values().length, so every ActionV2.Type constant has a slot, including any
        // not mapped here.
        int[] actionV2Types = new int[ActionV2.Type.values().length];
        // Each assignment sits in its own try block, so a NoSuchFieldError for one absent constant
        // leaves that slot at 0 while the remaining constants are still mapped.
        try {
            actionV2Types[ActionV2.Type.AppLink.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionV2Types[ActionV2.Type.WebLink.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionV2Types[ActionV2.Type.TelLink.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionV2Types[ActionV2.Type.EmailLink.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionV2Types[ActionV2.Type.ApiCallback.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionV2Types[ActionV2.Type.Collection.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Six ActionV2.Type constants get cases 1 to 6; if the enum holds more, their slots stay
        // 0.
        $SwitchMap$au$com$nib$domain$model$ActionV2$Type = actionV2Types;
        // Action.ActionType gets seven cases, numbered by position in this block, CALL first
        // through APP_STORE last.
        int[] actionTypes = new int[Action.ActionType.values().length];
        try {
            actionTypes[Action.ActionType.CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.WEBLINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.EMAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.APPLINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.DOCUMENTLINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.LOCALHTML.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[Action.ActionType.APP_STORE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all seven entries are written, so it never exposes a
        // half-filled table.
        $SwitchMap$au$com$nib$domain$model$Action$ActionType = actionTypes;
        // DeepLinkSection uses fourteen cases, 1 to 14. The numbers follow this block's order,
        // which is what the switch cases rely on.
        int[] sections = new int[DeepLinkSection.values().length];
        try {
            sections[DeepLinkSection.CONTACT_US.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.COVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.CLAIMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.CLAIMS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.EXTRAS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.PAYMENTS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.WALLET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.COMMS_INBOX.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.ACCOUNT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.REWARD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.HOME.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.MY_HEALTH.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            sections[DeepLinkSection.AppHop.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // SectionLookup turns raw strings into these DeepLinkSection constants on its own by
        // case-insensitive match; this table only converts the constants to case numbers.
        $SwitchMap$app$navigation4$DeepLinkSection = sections;
        // SECURITY is declared sixth, so its ordinal is 5 and accountSections[5] becomes 2;
        // CONTACT_US has ordinal 0 and gets 1. All seven AccountSection constants are numbered, so
        // a slot stays 0 only if a constant is missing.
        int[] accountSections = new int[AccountSection.values().length];
        try {
            accountSections[AccountSection.CONTACT_US.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accountSections[AccountSection.SECURITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            accountSections[AccountSection.TAX_STATEMENTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            accountSections[AccountSection.MEMBER_DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            accountSections[AccountSection.COMMUNICATION_INBOX.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            accountSections[AccountSection.DIGITAL_WALLET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            accountSections[AccountSection.COMM_PREFERENCES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation4$AccountSection = accountSections;
        // USAGE has ordinal 7 yet gets case 5, and VISA has ordinal 4 yet gets 6, because
        // numbering follows this block; all eight constants are covered.
        int[] policySections = new int[PolicyDetailSection.values().length];
        try {
            policySections[PolicyDetailSection.EXTEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            policySections[PolicyDetailSection.EXTRAS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            policySections[PolicyDetailSection.HOSPITAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            policySections[PolicyDetailSection.DOCUMENTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            policySections[PolicyDetailSection.USAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            policySections[PolicyDetailSection.VISA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            policySections[PolicyDetailSection.AGR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            policySections[PolicyDetailSection.AGR_UPDATE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation4$PolicyDetailSection = policySections;
        // ALL (ordinal 3) is case 1 and LANDING (ordinal 0) is case 3; the five cases cover all
        // five constants.
        int[] orderFilters = new int[OrderListFilter.values().length];
        try {
            orderFilters[OrderListFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orderFilters[OrderListFilter.HISTORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            orderFilters[OrderListFilter.LANDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            orderFilters[OrderListFilter.NEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            orderFilters[OrderListFilter.DETAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation4$OrderListFilter = orderFilters;
        // UPDATE_GST (ordinal 7) is case 7 and PAYMENT_HISTORY (ordinal 6) is case 8, swapped
        // relative to declaration order; all eight constants are covered.
        int[] paymentActions = new int[PaymentAction.values().length];
        try {
            paymentActions[PaymentAction.ADD_DIRECT_CREDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentActions[PaymentAction.UPDATE_DIRECT_CREDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paymentActions[PaymentAction.DIRECT_DEBIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            paymentActions[PaymentAction.ADD_DIRECT_DEBIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            paymentActions[PaymentAction.UPDATE_DIRECT_DEBIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            paymentActions[PaymentAction.ONE_OFF_PAYMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            paymentActions[PaymentAction.UPDATE_GST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            paymentActions[PaymentAction.PAYMENT_HISTORY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation4$PaymentAction = paymentActions;
        // CardAction has one constant, ORDER_PLACEMENT_CARD, so this table is a single slot
        // holding 1.
        int[] cardActions = new int[CardAction.values().length];
        try {
            cardActions[CardAction.ORDER_PLACEMENT_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation4$CardAction = cardActions;
        // NotificationSection likewise has one constant, NOTIFICATIONS, which maps to 1.
        int[] notificationSections = new int[NotificationSection.values().length];
        try {
            notificationSections[NotificationSection.NOTIFICATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // This is the last table, and the first access to any field of this class runs the whole
        // block.
        $SwitchMap$app$navigation4$NotificationSection = notificationSections;
    }
}
