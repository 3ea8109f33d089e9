/*
 * Holds one shared i0.r_2 built from BookmarkActionAdded.INSTANCE, false and a fixed int.
 */
package app.util2;

public abstract class PrimarySpec {
   public static final i0.r_2 DEFAULT_STYLE = new i0.r_2(BookmarkActionAdded.INSTANCE, false, 210148896);
}
