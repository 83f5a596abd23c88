package H5;

/**
 * Hilt entry point of one fragment under its shrunk name: the fragment component
 * (AppComponentImpl) implements it; fragment.BaseTrackedFragment (NotificationsFragment's base) casts to it.
 */
public interface d_2 {
}
