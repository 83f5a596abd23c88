package app.config

class ProductSwitchReader(val configProvider: ConfigDataProvider) {
    /**
     * Returns whether product switching is permitted; defaults to true when the config or its
     * products are missing.
     */
    fun isSwitchingPermitted(): Boolean {
        val config = configProvider.getConfig()
        // A missing config, missing products, or a null switchingPermitted all fall back to true.
        config?.let {
            return it.products?.switchingPermitted ?: DEFAULT_PRODUCT_SWITCH_LOCAL_SETTING
        }
        return DEFAULT_PRODUCT_SWITCH_LOCAL_SETTING
    }

    companion object {
        const val DEFAULT_PRODUCT_SWITCH_LOCAL_SETTING = true
    }
}
