package snapshot;

import androidx.compose.runtime.h1_2;
import androidx.compose.runtime.l0_2;

/**
 * Declares a state type that also exposes a policy object.
 */
public interface PolicyState extends l0_2 {
    h1_2 policy();
}
