/*
 * Gives the serializer for ActionType by delegating to ActionType's companion.
 */
package app.hops;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AppHopsActionCompanion {
   @NotNull
   public final KSerializer serializer() {
      return ActionType.Companion.serializer();
   }
}
