package app.hops;

import app.serialization.SerializingCodec;

import org.jetbrains.annotations.NotNull;

public final class AppHopsActionSerializerCompanion {
   @NotNull
   public final SerializingCodec serializer() {
      return AppHopsMessageSerializer.instance;
   }
}
