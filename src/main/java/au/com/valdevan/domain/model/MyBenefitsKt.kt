/*
 * Extensions on RemainingBenefitItem report a remaining and annual pair only when both values are
 * non-null, and return null otherwise. Each has check guards the non-null assertions in its
 * matching getter. isBalanceLow checks the service counts first and falls back to the monetary
 * percentage.
 */
@file:JvmName("MyBenefitsKt")

package au.com.valdevan.domain.model

fun RemainingBenefitItem.hasMonetary() =
    monetary.annual != null && monetary.remaining != null

fun RemainingBenefitItem.hasService() =
    service.annual != null && service.remaining != null

fun RemainingBenefitItem.hasServiceInfo() = (serviceInfo?.name) != null && serviceInfo.description != null

fun RemainingBenefitItem.getMonetary() = if (hasMonetary())
    monetary.remaining!! to monetary.annual!!
else
    null

fun RemainingBenefitItem.getServices() = if (hasService())
    service.remaining!! to service.annual!!
else
    null

fun RemainingBenefitItem.getServiceInfo() = if (hasServiceInfo())
    serviceInfo?.name!! to serviceInfo.description!!
else
    null

/**
 * Callers must first confirm that both values are non-null, as isBalanceLow does through
 * hasMonetary.
 */
fun Monetary.percentageRemaining() = ((remaining!! * 100) / annual!!).toFloat()

// Low when only one of several services is left, or at most 10% of the annual amount remains.
fun RemainingBenefitItem.isBalanceLow() =
    when {
        // Annual 5 with remaining 1 counts as low, but annual 1 with remaining 1 does not.
        hasService() -> service.annual!! > 1 && service.remaining!! == 1
        hasMonetary() -> monetary.percentageRemaining() <= 10
        else -> false
    }
