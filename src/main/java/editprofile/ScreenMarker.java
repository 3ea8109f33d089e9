/*
 * Declares no members, so implementing it only tags a type.
 */
package editprofile;

public interface ScreenMarker {
}
