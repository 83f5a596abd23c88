package app.preference;

import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class UpdatePreferencesResult {
    @NotNull
    public static final UpdatePreferencesResultCompanion Companion = new UpdatePreferencesResultCompanion();
    public final boolean updated;

    // Deserialization constructor; the first bit of the mask marks the required "updated" field.
    public UpdatePreferencesResult(int seen, boolean updated) {
        // Bit 0 of seen is the only required bit. For example, seen=0 takes this branch and seen=1
        // passes. The throw null is reached only if throwMissingFieldException returns.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UpdatePreferencesResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.updated = updated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdatePreferencesResult)) return false;
        UpdatePreferencesResult that = (UpdatePreferencesResult) other;
        // Equality and hashCode depend only on updated.
        return this.updated == that.updated;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.updated);
    }

    @Override
    public final String toString() {
        return "UpdatePreferencesResult(updated=" + this.updated + ")";
    }
}
