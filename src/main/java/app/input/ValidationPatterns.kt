package app.input

import app.config.CapabilityProvider

/**
 *  Provides validation patterns.
 *  - The [minLengthLazy] and [maxLengthLazy] are read from the [CapabilityProvider] and used to
 *  build [lengthRangePattern], which matches a digit-only input of a length between them.
 *  - The [sixDigitPattern] is a simple 6-digit regex pattern.
 *  - The [nameLengthPattern] and [nameCharsPattern] are used to validate names.
 */
class ValidationPatterns
    constructor(val capabilityProvider: CapabilityProvider)
{
    // Both bounds are read when lengthRangePattern is built during construction, so they are not
    // actually deferred.
    val minLengthLazy
        : Lazy<Int> =
        lazy { capabilityProvider.getCapabilities()!!.payments!!.directDebit!!.minAccountNumberLength }

    val maxLengthLazy
        : Lazy<Int> =
        lazy { capabilityProvider.getCapabilities()!!.payments!!.directDebit!!.maxAccountNumberLength }

    val sixDigitPattern
        : Regex =
        Regex("^[0-9]{6}$")

    // The bounds become a quantifier. For example, min 4 and max 8 give ^[0-9]{4,8}$, which
    // accepts four to eight digits only.
    val lengthRangePattern
        : Regex =
        Regex("^[0-9]{" + minLengthLazy.value + "," + maxLengthLazy.value + "}$")

    val nameLengthPattern
        : Regex =
        Regex("^[A-Za-z0-9 &'-]{3,32}$")

    val nameCharsPattern
        : Regex =
        Regex("^[A-Za-z0-9 &'-]*")
}
