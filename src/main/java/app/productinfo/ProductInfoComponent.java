package app.productinfo;

/**
 * Hilt entry point of ProductInfoDetailActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface ProductInfoComponent {
}
