package app.navigation4;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {
    @NotNull
    public final Pe.c_2 serializer() {
        // Returns AppStoreActionDataSerializer.INSTANCE on every call; nothing is created per
        // call.
        return AppStoreActionDataSerializer.INSTANCE;
    }
}
