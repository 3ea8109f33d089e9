/*
 * Declares UploadResult, an empty interface whose implementers share nothing but this type.
 */
package app.postreview;

public interface UploadResult{
}
