/*
 * Supplies AgrRequestSerializer's shared instance as this type's kotlinx serializer.
 */
package app.agr.model;

import org.jetbrains.annotations.NotNull;

public final class BpaySerializer {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AgrRequestSerializer.INSTANCE;
    }
}
