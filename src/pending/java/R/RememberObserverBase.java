/*
 * Empty abstract base that implements M0_2 and adds no members of its own.
 */
package R;

import androidx.compose.runtime.M0_2;

public abstract class RememberObserverBase implements M0_2 {
}
