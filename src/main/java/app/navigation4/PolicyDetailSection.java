/*
 * An enum of policy-detail sections paired with raw strings that do not always echo the constant's
 * name: EXTRAS carries "inclusions" and USAGE carries "extras", so lookups by raw value must go by
 * the string, not the name.
 */
package app.navigation4;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PolicyDetailSection {
    EXTEND("extend"),
    EXTRAS("inclusions"),
    HOSPITAL("hospital"),
    DOCUMENTS("documents"),
    VISA("visa"),
    AGR("agrDetails"),
    AGR_UPDATE("agrUpdate"),
    USAGE("extras");

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final PolicyDetailSectionCompanion Companion = new PolicyDetailSectionCompanion();

    @NotNull
    final String rawValue;

    PolicyDetailSection(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
