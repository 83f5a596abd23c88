package app.auth.flow

/**
 * A feature that is served as an experiment: FeatureFlagStore.getFlag gives the variant stored
 * under its key.
 */
enum class Feature(val key: String) {
    ReduceContentRerenderOnError("reduce_content_rerender_on_error");

    class Flag(val variant: String)
}
