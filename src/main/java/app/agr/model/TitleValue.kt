/*
 * Holds one required title string and one required value string, and AgrPremiumInfo keeps a list
 * of these. TitleValueSerializer builds it through the seen-mask constructor, which throws unless
 * both bits are set. equals and hashCode compare both strings.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.agr.model

import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable(with = TitleValueSerializer::class)
public class TitleValue {

val title: String

val value: String

public companion object

public override fun toString(): String = "TitleValue(title=" + title + ", value=" + value + ")"

/**
 * Example: title hash 1 and value hash 0 give 1 * 31 + 0 = 31. Swapping the two strings usually
 * changes the result.
 */
public override fun hashCode(): Int = title.hashCode() * 31 + value.hashCode()

public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is TitleValue) {
      val that = other
      if (this.title != that.title) {
        return false
      }
      if (this.value != that.value) {
        return false
      }
      return true
    }
    return false
  }

public constructor(
  seen0: Int,
title: String?,
value: String?
) {
    // Bits 0 and 1 must both be set. A seen0 of 1 gives 1 and 3 = 1, so throwMissingFieldException is called.
    if (3 != seen0 and 3) {
      throwMissingFieldException(seen0, 3, TitleValueSerializer.descriptor)
    }
    this.title = title!!
      this.value = value!!
  }
}
