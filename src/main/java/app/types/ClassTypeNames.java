/*
 * Holds one shared ClassName for java.lang.Class, built once when the class loads.
 */
package app.types;

import app.names.ClassName;

public abstract class ClassTypeNames {
   public static final ClassName classTypeName;

   static {
      classTypeName = (new ClassName("java.lang.Class"));
   }
}
