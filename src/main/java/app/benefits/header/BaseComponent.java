package app.benefits.header;

/**
 * Abstract and empty. All its behaviour comes from CardItem.
 */
public abstract class BaseComponent extends CardItem {}
