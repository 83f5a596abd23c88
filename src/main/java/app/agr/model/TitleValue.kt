package app.agr.model

import Te.T_2

@Pe.i_2
public class TitleValue {

val title: String

val value: String

public companion object

public override fun toString(): String = "TitleValue(title=" + title + ", value=" + value + ")"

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
    // Bits 0 and 1 must both be set. A seen0 of 1 gives 1 and 3 = 1, so T_2.h is called.
    if (3 != seen0 and 3) {
      T_2.h(seen0, 3, TitleValueSerializer.descriptor)
    }
    // A null value fails here with NullPointerException.
    this.title = title!!
      this.value = value!!
  }
}
