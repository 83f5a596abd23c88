/*
 * Returns the single shared CallbackSerializer.INSTANCE whenever a kotlinx serializer is
 * requested.
 */
package app.endpoint;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CallbackCompanion {

    @NotNull
    public final KSerializer serializer() {
        return CallbackSerializer.INSTANCE;
    }
}
