/*
 * Extends ListenerBase without declaring any members of its own.
 */
package player;

import listener.ListenerBase;

public interface PlayerListener extends ListenerBase {}
