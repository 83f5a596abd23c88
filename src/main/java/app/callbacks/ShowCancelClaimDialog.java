/*
 * Stateless singleton event: every instance compares equal to any other, all share one fixed hash
 * code, and each prints as its class name.
 */
package app.callbacks;

public final class ShowCancelClaimDialog {
   public static final ShowCancelClaimDialog INSTANCE = new ShowCancelClaimDialog();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShowCancelClaimDialog)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return -315043783;
   }

   @Override
   public final String toString() {
      return "ShowCancelClaimDialog";
   }
}
