package app.navigation4;

import java.util.Iterator;

public final class SectionLookup {
    /**
     * Returns the first AlertLevelMapping whose rawValue matches, in entries order. It returns
     * null when nothing matches, so callers must handle null.
     */
    public static AlertLevelMapping findByRawValue(String rawValue) {
        Iterator<AlertLevelMapping> it = AlertLevelMapping.getEntries().iterator();
        while (it.hasNext()) {
            AlertLevelMapping next = it.next();
            if (kotlin.text.StringsKt.equals(next.rawValue, rawValue, true)) {
                return next;
            }
        }
        return null;
    }
}
