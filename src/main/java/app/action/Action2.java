package app.action;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Base for an action tagged with a code and a level; subclasses supply execute.
 */
abstract public class Action2 {

    public final int code;
    public final int level;

    public Action2(int code, int level) {
        this.code = code;
        this.level = level;
    }

    public abstract void execute(SupportSQLiteDatabase opener);
}
