/*
 * Supplies AppHopsResponseSerializer's shared instance as the typed serializer for
 * AppHopsResponse.
 */
package app.hops;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AppHopsResponseCompanion {
   @NotNull
   public final KSerializer<AppHopsResponse> serializer() {
      return AppHopsResponseSerializer.instance;
   }
}
