/*
 * Forwards each serializer request to the serializer exposed by the CallbackType Companion object.
 */
package app.endpoint;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CallbackTypeCompanion {

    @NotNull
    public final KSerializer serializer() {
        return CallbackType.Companion.serializer();
    }
}
