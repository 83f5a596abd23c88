package app.action;

import O2.b_2;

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

    public abstract void execute(b_2 opener);
}
