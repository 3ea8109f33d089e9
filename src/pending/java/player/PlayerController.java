/*
 * Contract for reporting active and ready state, trying a start from a BookmarkActionIdle, and
 * observing or releasing per NavRoute key.
 */
package player;

import app.navigation.compose.BookmarkActionIdle;
import app.navigation.compose.NavRoute;

import kotlin.jvm.functions.Function1;

public interface PlayerController {

    boolean isActive();

    boolean tryStart(BookmarkActionIdle bookmark, boolean autoplay, boolean immediate);

    public void release(NavRoute key);

    boolean isReady();

    public void observe(NavRoute key, Function1 callback);
}
