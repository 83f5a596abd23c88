package app.benefits.header;

import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum BannerStyle {
   /**
    * Arguments in order: style, background, icon colour, text colour, chevron colour, icon. In
    * every constant the icon and chevron colours match.
    */
   INFO("info", 2131230846, 2131099675, 2131099677, 2131099675, 2131231020),
   WARNING("warning", 2131230848, 2131099682, 2131099679, 2131099682, 2131231141),
   ERROR("error", 2131230845, 2131099946, 2131100759, 2131099946, 2131231005),
   SUCCESS("success", 2131230847, 2131099680, 2131099678, 2131099680, 2131231134);
   
   @NotNull
   public static final BannerStyleCompanion Companion;
   @NotNull
   private final String style;
   private final int backgroundRes;
   private final int iconColorRes;
   private final int textColorRes;
   private final int chevronColorRes;
   private final int iconRes;
   private static final kotlin.enums.EnumEntries ENTRIES;

   /**
    * Argument positions must match the field order, or colours and icons land in the wrong slots.
    */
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
      Companion = new BannerStyleCompanion();
   }
}
