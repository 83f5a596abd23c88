package app.payment.selection;

import au.com.valdevan.domain.model.alert.AlertType;

import payments.model.Alert2;

public abstract class AlertItemMapper {
    /**
     * AlertData takes the type from severity, then the description, then the title, in that order.
     */
    public static final AlertData fromAlert(Alert2 alert) {
        String title = alert.getTitle();
        AlertType type = AlertType.Companion.valueOf(alert.getSeverity());
        return new AlertData(type, alert.getDescription(), title);
    }
}
