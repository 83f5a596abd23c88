package app.action;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A copy of Room's Migration: a database step from startVersion to endVersion; subclasses supply migrate.
 */
abstract public class Migration {

    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SupportSQLiteDatabase database);
}
