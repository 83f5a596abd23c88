package payments.model;

import org.jetbrains.annotations.NotNull;

public final class FieldsCompanion {
    /**
     * Returns HeadingFieldsSerializer, whose name differs from this companion's.
     */
    @NotNull
    public final Pe.c_2 serializer() {
        HeadingFieldsSerializer instance = HeadingFieldsSerializer.instance;
        return instance;
    }
}
