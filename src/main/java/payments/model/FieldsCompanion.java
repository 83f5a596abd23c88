/*
 * Exposes serializer(), which returns HeadingFieldsSerializer.INSTANCE rather than a Fields-named
 * serializer.
 */
package payments.model;

import org.jetbrains.annotations.NotNull;

public final class FieldsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return HeadingFieldsSerializer.INSTANCE;
    }
}
