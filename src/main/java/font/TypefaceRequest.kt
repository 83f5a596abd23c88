/*
 * Cache key for typeface lookups. Style and synthesis are compared with `FontStyle.areEqual` and
 * `FontSynthesis.areEqual` instead of `==`. The hash combines every field with a multiplier of 31.
 */
package font

data class TypefaceRequest(
  val fontFamily: FontFamily?,
  val fontWeight: FontWeight,
  val fontStyle: Int,
  val fontSynthesis: Int,
  val resourceLoaderCacheKey: Any?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TypefaceRequest) return false

    if (this.fontFamily != other.fontFamily) return false
    if (this.fontWeight != other.fontWeight) return false

    if (!FontStyle.areEqual(this.fontStyle, other.fontStyle)) return false
    if (!FontSynthesis.areEqual(this.fontSynthesis, other.fontSynthesis)) return false
    if (this.resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.fontFamily?.hashCode() ?: 0
    // Uses the raw weight integer, which equals `FontWeight.hashCode`, so equal weights add the
    // same amount.
    result = 31 * result + fontWeight.weight
    result = 31 * result + this.fontStyle.hashCode()
    result = 31 * result + this.fontSynthesis.hashCode()
    result = 31 * result + (this.resourceLoaderCacheKey?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // Style 0 prints as Normal and 1 as Italic; any other value prints as Invalid. Synthesis text
    // comes from `FontSynthesis.describe`.
    return "TypefaceRequest(fontFamily=" + this.fontFamily +
        ", fontWeight=" + this.fontWeight +
        ", fontStyle=" + (if (FontStyle.areEqual(this.fontStyle, 0)) "Normal" else if (FontStyle.areEqual(this.fontStyle, 1)) "Italic" else "Invalid") +
        ", fontSynthesis=" + FontSynthesis.describe(this.fontSynthesis) +
        ", resourceLoaderCacheKey=" + "${this.resourceLoaderCacheKey})"
  }
}
