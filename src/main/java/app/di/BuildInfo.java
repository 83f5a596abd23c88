/*
 * Holds one Date, built when the class loads from a fixed count of epoch milliseconds.
 */
package app.di;

import java.util.Date;

public abstract class BuildInfo {
    public static final Date buildDate = new Date(1736996324521L);
}
