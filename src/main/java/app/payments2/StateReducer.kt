package app.payments2

import payments.model.PaymentSettingResponse

class StateReducer {
    /**
     * Throws NullPointerException when data is null.
     */
    fun PaymentSettingResponse.reduce(): List<Block> {
        return data!!.paymentDetails!!.sections!!.run { listOfNotNull(directDebit, selriNia) }.flatMap { it.body?.blocks.orEmpty() }.map {
            Block(
                it.fields.mapNotNull {
                    when {
                        // Icon is checked first, so a block with both icon and value becomes an
                        // Icon.
                        it.icon != null -> {
                            Icon(it.icon)
                        }

                        it.displayValue != null -> {
                            TitleValue(it.displayName.orEmpty(), it.displayValue.orEmpty())
                        }

                        else -> {
                            // Blocks with neither icon nor value are dropped by mapNotNull.
                            null
                        }
                    }
                },
                it.footer?.displayName
            )
        }.filter {
            // A section whose blocks all dropped out is removed: one empty section becomes zero
            // Blocks.
            it.items.isNotEmpty()
        }
    }
}
