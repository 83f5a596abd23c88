/*
 * Single-constant enum whose AGR_UPDATE carries the path string "agrUpdated", read through
 * getPath, plus a Kotlin EnumEntries view of its constants.
 */
package app.benefits.header;

import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum AgreementUpdatePath {
   AGR_UPDATE("agrUpdated");

   private static final kotlin.enums.EnumEntries ENTRIES;
   @NotNull private final String path; 

   private AgreementUpdatePath(String path) {
      this.path = path;
   }

   @NotNull
   public final String getPath() {
      return this.path;
   }

   @NotNull
   public static kotlin.enums.EnumEntries getEntries() { return ENTRIES; }
   
   static {
      // Runs after the constant is created, so values() already holds AGR_UPDATE.
      ENTRIES = EnumEntriesKt.enumEntries(values());
   }
}
