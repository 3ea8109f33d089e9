/*
 * Contract for ListItemBase items that also supply a ReviewContentState through getState.
 */
package app.provider;

import app.review2.ReviewContentState;

public interface UiState extends ListItemBase {
    ReviewContentState getState();
}
