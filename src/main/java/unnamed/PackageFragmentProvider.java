/*
 * Declares a contract over a ClassId source: a boolean test, a void method that fills a list the
 * caller passes in, and one that returns a collection built with a supplied AnyFunction1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Three operations on a ClassId source: test it, add results to a list, or build a collection through
 * an AnyFunction1.
 */
public interface PackageFragmentProvider
{
    public boolean accepts(ClassId source);

    public void collectInto(ClassId source, ArrayList result);

    public Collection resolve(ClassId source, AnyFunction1 resultProducer);
}
