/*
 * Holds one shared float constant, defaultPadding, which the static initializer sets to 48 the
 * first time the class is initialized.
 */
package app.reorder;

public abstract class ScrollAreaDefaults {
   public static final float defaultPadding;

   static {
      defaultPadding = 48;
   }
}
