/*
 * Enumerates three load states, Ready, Loading and Error, and exposes them as an EnumEntries list
 * built once from values().
 */
package app.directdebit4;

import app.adapter.text.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum DirectDebitLoadState {
   Ready,
   Loading,
   Error;

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
