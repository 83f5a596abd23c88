package app.benefits.header;

import E8.J6_2;
import org.jetbrains.annotations.NotNull;

public enum AgreementUpdatePath {
   /**
    * getPath returns "agrUpdated" for the only constant.
    */
   AGR_UPDATE("agrUpdated");

   private static final dd.a_2 ENTRIES;
   @NotNull private final String path; 

   private AgreementUpdatePath(String path) {
      this.path = path;
   }

   @NotNull
   public final String getPath() {
      return this.path;
   }

   @NotNull
   public static dd.a_2 getEntries() { return ENTRIES; }
   
   static {
      // Built once from values(), in declaration order.
      ENTRIES = J6_2.a(values());
   }
}
