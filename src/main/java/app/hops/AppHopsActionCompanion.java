package app.hops;

import app.serialization.SerializingCodec;

import org.jetbrains.annotations.NotNull;

public final class AppHopsActionCompanion {
   @NotNull
   public final SerializingCodec serializer() {
      return (SerializingCodec)ActionType.$cachedSerializer$delegate.getValue();
   }
}
