/*
 * Forwards each serializer request to the serializer exposed by the CallbackMethod Companion
 * object.
 */
package app.endpoint;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CallbackMethodCompanion {

    @NotNull
    public final KSerializer serializer() {
        return CallbackMethod.Companion.serializer();
    }
}
