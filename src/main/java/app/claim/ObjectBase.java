package app.claim;

/**
 * The base of the shared stateless objects beside it. It declares nothing.
 */
public abstract class ObjectBase {}
