package app.config

import au.com.valdevan.domain.model.ConfigResponse

class UpdateAlertTypeReader(val configProvider: ConfigDataProvider) {
    /**
     * Returns 1 when the update is forced, 0 when it is optional, or null without an update configuration.
     */
    fun findUpdateAlertType(): Int? {
        val config = configProvider.getConfig()
        return config?.updateConfiguration?.let {
            // The inner return leaves findUpdateAlertType directly. The when covers both alert
            // types, so it needs no else branch.
            return when (it.rules.forAlertType) {
                ConfigResponse.Data.Config.UpdateConfiguration.Rules.AlertType.Force -> {
                    1
                }

                ConfigResponse.Data.Config.UpdateConfiguration.Rules.AlertType.Option -> {
                    0
                }
            }
        }
    }
}
