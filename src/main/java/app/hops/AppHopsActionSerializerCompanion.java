/*
 * Returns the shared AppHopsMessageSerializer instance as this companion's serializer.
 */
package app.hops;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AppHopsActionSerializerCompanion {
   @NotNull
   public final KSerializer serializer() {
      return AppHopsMessageSerializer.instance;
   }
}
