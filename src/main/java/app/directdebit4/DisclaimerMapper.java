/*
 * Turns one disclaimer section into an AlertMessage of the given type, using the heading and body
 * display values as title and text. A missing field or a null display value falls back to an empty
 * string, so null is never passed for either.
 */
package app.directdebit4;

import au.com.valdevan.domain.model.DisclaimersResponse;
import au.com.valdevan.domain.model.Field;
import au.com.valdevan.domain.model.alert.AlertType;

public abstract class DisclaimerMapper {
   public static final AlertMessage toDisclaimerSection(DisclaimersResponse.Data.Disclaimers.Disclaimer.Sections sections, AlertType type) {
      Field heading = sections.getHeading();
      String titleText = heading != null ? heading.getDisplayValue() : null;
      Field body = sections.getBody();
      String bodyText = body != null ? body.getDisplayValue() : null;
      return new AlertMessage(type, titleText != null ? titleText : "", bodyText != null ? bodyText : "");
   }
}
