/*
 * Lists the attachment kinds the inbox knows, each holding a fixed type string set through its
 * private constructor.
 */
package app.inbox;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AttachmentType {

    PDF("pdf"),
    EMAIL("eml"),
    NONE("");

    @NotNull
    public static final CardType Companion = new CardType();
    /**
     * Built once from values() when the enum is initialised, so getEntries returns that same list
     * on every call.
     */
    private static final EnumEntries<AttachmentType> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String contentType;

    @NotNull
    public static EnumEntries<AttachmentType> getEntries() {
        return entries;
    }

    private AttachmentType(String str) {
        this.contentType = str;
    }

    @NotNull
    public final String getContentType() {
        return this.contentType;
    }
}
