package app.hops;

import app.serialization.SerializingCodec;

import org.jetbrains.annotations.NotNull;

public final class AppHopsResponseCompanion {
   @NotNull
   public final SerializingCodec serializer() {
      return AppHopsResponseSerializer.instance;
   }
}
