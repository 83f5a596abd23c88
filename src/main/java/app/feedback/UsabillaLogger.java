package app.feedback;

import com.usabilla.sdk.ixrarex.Logger$Companion;

/**
 * Static holder for the shared logger and its debug flag.
 */
public abstract class UsabillaLogger {

    public static final Logger$Companion logger = new Logger$Companion(null);
    /**
     * Shared by every caller and off until something sets it.
     */
    static public boolean debugEnabled = false;
}
