package app.claim;

/**
 * The base of ActionSingleton. It declares nothing.
 */
public abstract class ActionBase {}
