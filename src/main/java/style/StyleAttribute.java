/*
 * Holds one named attribute whose value type is picked by kind, and renders it as text starting
 * with the name and a colon.
 */
package style;

import androidx.lifecycle.m0_2;

public final class StyleAttribute {
   public int kind;
   public String name;
   public int intValue;
   public float floatValue;
   
   public static String toHexColor(int argb) {
      // Left-pads with zeros and keeps the last eight hex digits: 0xFF0000 gives "#00ff0000", and
      // -1 gives "#ffffffff".
      String rawHex = "00000000" + Integer.toHexString(argb);
      return "#" + rawHex.substring(rawHex.length() - 8);
   }
   
   @Override
   public final String toString() {
      String prefix = m0_2.m(new StringBuilder(), this.name, ':');
      // 900 appends intValue, 901 floatValue and 902 intValue as an eight-digit hex color; 903 and
      // any other kind go through m0_2.j with null or "????".
      switch (this.kind) {
      case 900:
         return m0_2.q(prefix).append(this.intValue).toString();
      case 901:
         return m0_2.q(prefix).append(this.floatValue).toString();
      case 902:
         return m0_2.q(prefix).append(toHexColor(this.intValue)).toString();
      case 903:
         return m0_2.j(prefix, null);
      default:
         return m0_2.j(prefix, "????");
      }
   }
}
