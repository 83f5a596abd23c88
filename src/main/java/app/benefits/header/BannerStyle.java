/*
 * Enumerates four banner looks, each bundling a lowercase style key with Android resource IDs for
 * the background drawable, icon tint, text color, chevron tint and icon drawable. Callers read the
 * IDs through the getters and resolve them to actual drawables and colors themselves. A companion
 * object and a Kotlin EnumEntries list are created once in the static initializer.
 */
package app.benefits.header;

import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum BannerStyle {
   /**
    * Arguments follow the constructor order: style key, background, icon color, text color,
    * chevron color, icon; INFO, WARNING and SUCCESS reuse their icon color for the chevron.
    */
   INFO("info", R.drawable.bg_alert_info, R.color.alert_color_icon_info, R.color.alert_color_text_info, R.color.alert_color_icon_info, R.drawable.ic_alert_info_solid),
   WARNING("warning", R.drawable.bg_alert_warning, R.color.alert_color_icon_warning, R.color.alert_color_text_warning, R.color.alert_color_icon_warning, R.drawable.ic_alert_warning_solid),
   /**
    * ERROR takes both its icon and chevron colors from member_detail_discard_color rather than
    * from an alert_color entry.
    */
   ERROR("error", R.drawable.bg_alert_error, R.color.member_detail_discard_color, R.color.alert_color_text_error, R.color.member_detail_discard_color, R.drawable.ic_alert_error_solid),
   SUCCESS("success", R.drawable.bg_alert_success, R.color.alert_color_icon_success, R.color.alert_color_text_success, R.color.alert_color_icon_success, R.drawable.ic_alert_success_solid);
   
   @NotNull
   public static final BannerStyleCompanion Companion;
   @NotNull
   private final String style;
   /**
    * These ints are resource IDs, not resolved colors or drawables, so they must be looked up
    * through Resources before they are drawn.
    */
   private final int backgroundRes;
   private final int iconColorRes;
   private final int textColorRes;
   private final int chevronColorRes;
   private final int iconRes;
   private static final kotlin.enums.EnumEntries ENTRIES;

   private BannerStyle(String style, int backgroundRes, int iconColorRes, int textColorRes, int chevronColorRes, int iconRes) {
      this.style = style;
      this.backgroundRes = backgroundRes;
      this.iconColorRes = iconColorRes;
      this.textColorRes = textColorRes;
      this.chevronColorRes = chevronColorRes;
      this.iconRes = iconRes;
   }

   @NotNull
   public static kotlin.enums.EnumEntries getEntries() { return ENTRIES; }

   @NotNull
   public final String getStyle() {
      return this.style;
   }

   public final int getBackgroundRes() {
      return this.backgroundRes;
   }

   public final int getIconColorRes() {
      return this.iconColorRes;
   }

   public final int getTextColorRes() {
      return this.textColorRes;
   }

   public final int getChevronColorRes() {
      return this.chevronColorRes;
   }

   public final int getIconRes() {
      return this.iconRes;
   }
   
   static {
      ENTRIES = EnumEntriesKt.enumEntries(values());
      // Companion is assigned after ENTRIES, once per class load.
      Companion = new BannerStyleCompanion();
   }
}
