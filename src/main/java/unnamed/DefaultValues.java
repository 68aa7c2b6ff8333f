/*
 * Holds shared defaults: the IO coroutine dispatcher and the DEFAULT origin.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class DefaultValues {
    public static final CoroutineDispatcher defaultSpec = Dispatchers.getIO();
    public static final DefaultOrigin origin = DefaultOrigin.DEFAULT;
}
