/*
 * Extends ServiceClient without adding state. The static block sets the default index to zero and
 * constructs a ServiceLambdas and a FeatureLists value only for their side effects. fetch wraps
 * the query in a call step, builds a task from it and hands that task to the inherited execute.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class PhenotypeClient extends ServiceClient {

    /**
     * Because it is assigned in the static block rather than inline, it is not a compile-time
     * constant and is read at run time, not inlined into callers.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // The created Pair is discarded. Only the constructors' side effects remain.
        Pair.create(new ServiceLambdas((byte) 28), FeatureLists.of(null));
    }

    public PhenotypeClient(Context context, ServiceApi api, ServiceOptions options, ServiceSettings settings) {
        super(context, api, options, settings);
    }

    /**
     * Each call builds a fresh task with the query captured in its call step, and always runs it
     * under index 0.
     */
    public final PendingTask fetch(String query) {
        TaskCallBuilder builder = TaskCallBuilder.create();
        ServiceCallLambdas callStep = new ServiceCallLambdas(query, (byte) 2);
        builder.call = callStep;
        return execute(DEFAULT_INDEX, builder.build());
    }
}
