/*
 * Holds a callback's url plus an optional type, method and body, and moves it between processes
 * through Parcelable and to and from JSON through CallbackSerializer. The public constructor is
 * for normal code. The internal constructor takes the presence bitmask built by
 * CallbackSerializer.deserialize and sets to null each optional field whose bit is clear.
 * Equality, hashing and toString all cover the same four fields, and CREATOR must read the parcel
 * back in exactly the order writeToParcel writes it.
 */
package app.endpoint

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CallbackSerializer::class)
public class Callback : Parcelable {
  /**
   * The only non-null field; it is bit 0 of the presence mask and the one required JSON element.
   */
  public val url: String

  public val type: CallbackType?

  public val method: CallbackMethod?

  public val body: String?

  public constructor(url: String, type: CallbackType? = null, method: CallbackMethod? = null, body: String? = null) : super() {
    this.url = url
    this.type = type
    this.method = method
    this.body = body
  }

  /**
   * Bits follow descriptor element order: bit 0 url, bit 1 type, bit 2 method, bit 3 body.
   * Example: seen = 0b0101 keeps url and method, and sets type and body to null even if non-null
   * arguments were passed.
   */
  @OptIn(InternalSerializationApi::class)
  @Suppress("DuplicatedCode")
  internal constructor(
    seen: Int,
    url: String?,
    type: CallbackType?,
    method: CallbackMethod?,
    body: String?,
  ) : super() {
    // "url" is the only required element
    if (0b0000_0000_0000_0000_0000_0000_0000_0001 != (0b0000_0000_0000_0000_0000_0000_0000_0001 and
        seen)) {
      // Reached when bit 0 is clear, for example seen = 0b1110. The exception compares seen
      // against the golden mask to report the missing required element.
      throwMissingFieldException(seen = seen, goldenMask = 0b0000_0000_0000_0000_0000_0000_0000_0001,
          descriptor = CallbackSerializer.descriptor)
    }
    // Bit 0 is set at this point, so url was decoded by the serializer.
    this.url = url!!
    if ((seen and 0b0000_0000_0000_0000_0000_0000_0000_0010) == 0b0000_0000_0000_0000_0000_0000_0000_0000) {
      this.type = null
    } else {
      this.type = type
    }
    if ((seen and 0b0000_0000_0000_0000_0000_0000_0000_0100) == 0b0000_0000_0000_0000_0000_0000_0000_0000) {
      this.method = null
    } else {
      this.method = method
    }
    if ((seen and 0b0000_0000_0000_0000_0000_0000_0000_1000) == 0b0000_0000_0000_0000_0000_0000_0000_0000) {
      this.body = null
    } else {
      this.body = body
    }
  }

  public override fun describeContents(): Int = 0

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Callback) return false
    if (this.url != other.url) return false
    if (this.type != other.type) return false
    if (this.method != other.method) return false
    if (this.body != other.body) return false
    return true
  }

  /**
   * Uses the usual multiply-by-31 chain over the same fields equals checks. A null type, method or
   * body hashes to 0 through Kotlin's nullable hashCode, so equal objects always hash alike.
   */
  public override fun hashCode(): Int = this.url.hashCode().times(other = 31).plus(other =
      this.type.hashCode()).times(other = 31).plus(other = this.method.hashCode()).times(other =
      31).plus(other = this.body.hashCode())

  /**
   * Null fields print as the text null.
   */
  public override fun toString(): String = "Callback(" + listOf(
    "url=${this.url.toString()}",
    "type=${this.type.toString()}",
    "method=${this.method.toString()}",
    "body=${this.body.toString()}",
  ).joinToString() + (")")

  /**
   * Layout: url as a string; then, for type and method, an int flag (0 absent, 1 present) followed
   * by the Kotlin constant name only when present; then body as a nullable string. Example: type =
   * Retain and method = null writes url, 1, "Retain", 0, body.
   */
  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.url)
    if (this.type == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(this.type.name)
    }
    if (this.method == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(this.method.name)
    }
    parcel.writeString(this.body)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<Callback> = object : Parcelable.Creator<Callback> {
      // Reads in the exact order writeToParcel wrote. Each flag decides whether a name string
      // follows, and valueOf maps the Kotlin constant name back to the enum, throwing on an
      // unknown name.
      override fun createFromParcel(parcel: Parcel): Callback = Callback(url = parcel.readString()!!, type = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readString()!!.let {
            CallbackType.valueOf(it)
          }
        }, method = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readString()!!.let {
            CallbackMethod.valueOf(it)
          }
        }, body = parcel.readString() )

      override fun newArray(size: Int): Array<Callback?> = arrayOfNulls(size)
    }

    /**
     * Indexed by element position. Slots 0 and 3 are null because CallbackSerializer uses
     * String.serializer() and RawJsonSerializer directly for url and body; it casts slots 1 and 2
     * to the enum serializers.
     */
    public val serializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(null,
        CallbackType.serializer(),
        CallbackMethod.serializer(), null)
  }
}
