package app.card;

/**
 * The base of CardEventType. It declares nothing.
 */
public abstract class BenefitsAdapter {}
