/*
 * Static table that gives DeepLinkResult.Status ordinals a case number: FOUND is 1, NOT_FOUND is 2
 * and any other status 0.
 */
package app.benefits.header;

import com.appsflyer.deeplink.DeepLinkResult;

public abstract class DeepLinkStatusMap {
   public static final int[] $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status;

   static {
      int[] statuses = new int[DeepLinkResult.Status.values().length];
      // A constant missing at run time throws NoSuchFieldError, which is caught so its slot just
      // stays 0.
      try {
         statuses[DeepLinkResult.Status.FOUND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         statuses[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status = statuses;
   }
}
