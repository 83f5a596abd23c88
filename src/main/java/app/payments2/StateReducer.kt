package app.payments2

import payments.model.PaymentSettingResponse

class StateReducer {
    /**
     * Throws NullPointerException when data is null.
     */
    fun PaymentSettingResponse.reduce(): List<Block> {
        return this.data!!.paymentDetails.sections.map {
            Block(
                it.blocks.mapNotNull {
                    when {
                        // Icon is checked first, so a block with both icon and value becomes an
                        // Icon.
                        it.icon != null -> {
                            Icon(it.icon)
                        }

                        it.value != null -> {
                            TitleValue(it.value.title, it.value.value)
                        }

                        else -> {
                            // Blocks with neither icon nor value are dropped by mapNotNull.
                            null
                        }
                    }
                },
                it.footnote?.text
            )
        }.filter {
            // A section whose blocks all dropped out is removed: one empty section becomes zero
            // Blocks.
            it.items.isNotEmpty()
        }
    }
}
