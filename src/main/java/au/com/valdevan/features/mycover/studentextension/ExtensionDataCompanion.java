/*
 * Returns the single ExtensionDataSerializer instance on every call; nothing is created per call.
 */
package au.com.valdevan.features.mycover.studentextension;

import org.jetbrains.annotations.NotNull;

public final class ExtensionDataCompanion {
    @NotNull public final kotlinx.serialization.KSerializer serializer() {
        return ExtensionDataSerializer.INSTANCE;
    }
}
