/*
 * Two shared singleton instances of an otherwise empty BenefitsAdapter subclass, named primary and
 * secondary.
 */
package app.card;

public final class CardEventType extends BenefitsAdapter {
  public static final CardEventType primary = new CardEventType();
  public static final CardEventType secondary = new CardEventType();
}
