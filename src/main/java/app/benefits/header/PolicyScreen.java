package app.benefits.header;

/**
 * The policy screen that the AGR update flow switches on.
 */
public enum PolicyScreen {
   AGR_UPDATE;
}
