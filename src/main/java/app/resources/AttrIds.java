package app.resources;

// Attribute resource ids of a styleable
public abstract class AttrIds {
   /**
    * One-element array, filled once when the class loads.
    */
   public static final int[] attrs = new int[1];

   static {
      attrs[0] = 2130969779;
   }
}
