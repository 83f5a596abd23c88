/*
 * Converts a PaymentOptionAlert into AlertData. The alert's severity is mapped to an AlertType
 * through AlertType.Companion.valueOf, and the AlertData constructor takes the type, then the
 * description, then the title.
 */
package app.payment.selection;

import au.com.valdevan.domain.model.alert.AlertType;

import payments.model.PaymentOptionAlert;

public abstract class AlertItemMapper {
    public static final AlertData fromAlert(PaymentOptionAlert alert) {
        String title = alert.getTitle();
        AlertType type = AlertType.Companion.valueOf(alert.getSeverity());
        return new AlertData(type, alert.getDescription(), title);
    }
}
