/*
 * Empty marker interface that adds no members to ListItemBase.
 */
package app.provider;

public interface ListItemSpec extends ListItemBase {
}
