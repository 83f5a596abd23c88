/*
 * A switch lookup indexed by NewOrderCardActivity.SupportOption ordinals: CONTACT_US becomes case
 * 1, MEMBER_DETAILS case 2, and any other option stays 0. Each entry is guarded against a missing
 * constant.
 */
package app.navigation4;

import au.com.valdevan.features.card.ui.NewOrderCardActivity;

public abstract class CardActivitySwitchMap {
    public static final int[] $SwitchMap$au$com$nib$features$card$ui$NewOrderCardActivity$Destination;

    static {
        int[] mapping = new int[NewOrderCardActivity.SupportOption.values().length];
        try {
            mapping[NewOrderCardActivity.SupportOption.CONTACT_US.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NewOrderCardActivity.SupportOption.MEMBER_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$features$card$ui$NewOrderCardActivity$Destination = mapping;
    }
}
