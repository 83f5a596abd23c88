/*
 * Eight result states. Each is mapped by three lookups: an internal icon key, a tint colour
 * resource and an illustration name. Some states share a tint or an illustration, so those two
 * mappings are not one-to-one.
 */
package app.ui.cards2;

import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum ResultState {
    OFFLINE,
    ALL_SERVICES_OUTAGE,
    SERVICE_OUTAGE,
    ERROR,
    SUCCESS,
    INFO,
    WARNING,
    FEATURE_DISABLED;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(ResultState.values());

	@NotNull
	public static kotlin.enums.EnumEntries getEntries() {
		return $ENTRIES;
	}

	@NotNull
	public final String getIcon() {
		String icon;
		switch (this) {
			// All eight constants have their own case here, and each icon key is distinct.
			case FEATURE_DISABLED:
				icon = "internal:feature_disabled";
				break;
			case OFFLINE:
				icon = "internal:offline";
				break;
			case ALL_SERVICES_OUTAGE:
				icon = "internal:engineering";
				break;
			case SERVICE_OUTAGE:
				icon = "internal:stetho";
				break;
			case ERROR:
				icon = "internal:error";
				break;
			case SUCCESS:
				icon = "internal:success";
				break;
			case INFO:
				icon = "internal:info";
				break;
			case WARNING:
				icon = "internal:warning";
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		return icon;
	}

	public final int getIconTintColor() {
		int color;
		switch (this) {
			// FEATURE_DISABLED, OFFLINE, ALL_SERVICES_OUTAGE and SERVICE_OUTAGE all share the pin
			// alert tint.
			case FEATURE_DISABLED:
			case OFFLINE:
			case ALL_SERVICES_OUTAGE:
			case SERVICE_OUTAGE:
				color = R.color.pin_alert_icon_tint;
				break;
			case ERROR:
				// ERROR takes its tint from the member detail discard colour, not from an alert
				// colour resource.
				color = R.color.member_detail_discard_color;
				break;
			case SUCCESS:
				color = R.color.alert_color_icon_success;
				break;
			case INFO:
				color = R.color.alert_color_icon_info;
				break;
			case WARNING:
				color = R.color.alert_color_icon_warning;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		return color;
	}

	/**
	 * Returns null instead of throwing when a state has no case. FEATURE_DISABLED is the only such
	 * state, so callers must handle null.
	 */
	public final String getIllustration() {
		String illustration;
		switch (this) {
			// OFFLINE and both outage states share the technical illustration.
			case OFFLINE:
			case ALL_SERVICES_OUTAGE:
			case SERVICE_OUTAGE:
				illustration = "technical";
				break;
			case ERROR:
				illustration = "error";
				break;
			case SUCCESS:
				illustration = "success";
				break;
			case INFO:
				illustration = "info";
				break;
			case WARNING:
				illustration = "warning";
				break;
			default:
				illustration = null;
				break;
		}
		return illustration;
	}
}
