/*
 * When enabled, replaces the ReplayFeature factory that the builder already holds with a
 * ReplayPropsProvider that wraps it. If this configurer is disabled or no factory is registered,
 * the builder is left untouched.
 */
package app.ui

import features.ReplayFeature
import components.ComponentBuilder
import plugins.ConfigurerBase
import plugins.Factory

class OptionalFeatureConfigurer(private val enabled: Boolean) : ConfigurerBase() {

    @Suppress("UNCHECKED_CAST")
    override fun configureComponents(builder: ComponentBuilder) {
        if (!enabled) return
        val delegate = builder.components[ReplayFeature::class.java] as Factory? ?: return
        builder.register(ReplayFeature::class.java, ReplayPropsProvider(delegate))
    }
}
