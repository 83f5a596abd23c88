/*
 * Sets the builder's handler to an OperationRequest built from the hub, the initializer and this
 * configurer.
 */
package app.ui

import plugins.ConfigurerBase
import app.support.ConfigBuilder
import io.sentry.j1_2

class ReplayIntegrationConfigurer(
    private val hub: j1_2,
    private val initializer: () -> Unit,
) : ConfigurerBase() {

    override fun configure(builder: ConfigBuilder) {
        builder.handler = OperationRequest(hub, initializer, this)
    }
}
