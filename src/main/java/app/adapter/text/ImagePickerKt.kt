/*
 * Maps picker input to a MIME filter: image input matches any image type, and other input yields
 * null.
 */
package app.adapter.text

fun mimeType(input: PickerInput): String? {
    return when (input) {
        is ImageInput -> "image/*"
        is OtherInput -> null
    }
}
