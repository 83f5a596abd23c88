package app.data.store;

/**
 * Implementations map an arbitrary object to its string form.
 */
public interface Serializer {

    /**
     * Serialize {@link Object} into a {@link String}.
     *
     * @param key {@link Object} to serialize.
     */
    String serialize(Object key);

}
