package app.benefits.header;

/**
 * Abstract and empty. All its behaviour comes from ConfigParcel.
 */
public abstract class BaseComponent extends ConfigParcel {}
