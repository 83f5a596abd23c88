package serialization

import kotlinx.serialization.StringFormat

/**
 * The string format that the app's Retrofit converters read and write bodies with; the
 * application component sets it to the injected Json.
 */
class ConverterFormat {
    @JvmField
    var json: StringFormat? = null
}
