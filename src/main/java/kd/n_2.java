package kd;

/**
 * An interface of the app under a shrunk name. Its one implementer, app.inbox.EmptyDependency,
 * declares no members, and no file of the first commit calls a member of it.
 */
public interface n_2 {}
