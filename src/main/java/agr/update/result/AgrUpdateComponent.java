package agr.update.result;

/**
 * Hilt entry point of AgrUpdateActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface AgrUpdateComponent {
}
