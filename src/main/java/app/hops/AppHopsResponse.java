/*
 * A serializable wrapper around one required ActionType field. The constructor takes the
 * seen-fields bitmask from deserialization and requires bit 0, the action. equals compares action
 * by identity, and hashCode and toString delegate to it.
 */
package app.hops;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class AppHopsResponse {
   @NotNull
   public static final AppHopsResponseCompanion Companion = new AppHopsResponseCompanion();
   public final ActionType action;

   public AppHopsResponse(int seen0, ActionType action) {
      // With seen0 of 1 or 3 the check passes. With 0 or 2, bit 0 is clear and the call goes to
      // throwMissingFieldException with an expected mask of 1.
      if (1 != (seen0 & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 1, AppHopsResponseSerializer.instance.getDescriptor());
         throw null;
      } else {
         this.action = action;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppHopsResponse)) {
         return false;
      } else {
         AppHopsResponse that = (AppHopsResponse)other;
         return this.action == that.action;
      }
   }

   @Override
   public final int hashCode() {
      return this.action.hashCode();
   }

   @Override
   public final String toString() {
      return "AppHopsResponse(action=" + this.action + ")";
   }
}
