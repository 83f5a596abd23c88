package app.inbox.data;

import org.jetbrains.annotations.NotNull;

public final class FourthSerializerProvider {
    /**
     * Returns the single shared DetailSerializer instance; no serializer is built per call.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        return DetailSerializer.INSTANCE;
    }
}
