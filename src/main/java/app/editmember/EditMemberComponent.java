package app.editmember;

/**
 * Hilt entry point of EditMemberDetailActivity: the activity component implements it, and the members injector casts
 * the activity's generated component to it.
 */
public interface EditMemberComponent {
}
