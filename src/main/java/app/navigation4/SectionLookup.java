package app.navigation4;

import java.util.Iterator;

public final class SectionLookup {
    /**
     * Returns the first DeepLinkSection whose rawValue matches, in entries order. It returns
     * null when nothing matches, so callers must handle null.
     */
    public static DeepLinkSection findByRawValue(String rawValue) {
        Iterator<DeepLinkSection> it = DeepLinkSection.getEntries().iterator();
        while (it.hasNext()) {
            DeepLinkSection next = it.next();
            if (kotlin.text.StringsKt.equals(next.rawValue, rawValue, true)) {
                return next;
            }
        }
        return null;
    }
}
