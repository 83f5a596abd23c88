/*
 * Abstract base joining SupportStatement and QueryHandle, with no members of its own.
 */
package app.db.query;

import app.db.sqlite.SupportStatement;

public abstract class AbstractQuery implements SupportStatement, QueryHandle {
}
