package app.benefits.header;

import E8.J6_2;
import org.jetbrains.annotations.NotNull;

/**
 * ERROR_403 and EMPTY_SEARCH_RESULT are separate from ERROR and EMPTY.
 */
public enum LoadState {
   LOADING,
   READY,
   ERROR,
   ERROR_403,
   EMPTY,
   EMPTY_SEARCH_RESULT;
   
   private static final dd.a_2 ENTRIES;
   
   @NotNull
   public static dd.a_2 getEntries() { return ENTRIES; }

   private LoadState() { }
   
   static {
      // Built once from values(), in declaration order.
      ENTRIES = J6_2.a(values());
   }
}
