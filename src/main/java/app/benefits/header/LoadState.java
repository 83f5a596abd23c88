/*
 * Enumerates loading states, keeping a 403 error apart from other errors and an empty search
 * result apart from plain emptiness, plus a Kotlin EnumEntries list of them.
 */
package app.benefits.header;

import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum LoadState {
   LOADING,
   READY,
   ERROR,
   ERROR_403,
   EMPTY,
   EMPTY_SEARCH_RESULT;
   
   private static final kotlin.enums.EnumEntries ENTRIES;
   
   @NotNull
   public static kotlin.enums.EnumEntries getEntries() { return ENTRIES; }

   private LoadState() { }
   
   static {
      ENTRIES = EnumEntriesKt.enumEntries(values());
   }
}
