package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Three operations on an o52 source: test it, add results to a list, or build a collection through
 * an m62.
 */
public interface PackageFragmentProvider
{
    public boolean accepts(o52 source);

    public void collectInto(o52 source, ArrayList result);

    public Collection resolve(o52 source, m62 resultProducer);
}
