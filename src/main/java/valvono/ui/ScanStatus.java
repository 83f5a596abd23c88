/*
 * Wraps a status code in an AbstractParcelable subclass that only forwards it.
 */
package valvono.ui;

import app.ui2.AbstractParcelable;

public final class ScanStatus extends AbstractParcelable {

    public ScanStatus(int statusCode) {
        super(statusCode);
    }

}
