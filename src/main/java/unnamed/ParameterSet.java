/*
 * Parameter map that hands its map and case-insensitivity flag to ValuesMapImpl and prints its
 * entries after "Parameters ".
 */
package unnamed;

import java.util.Map;

public final class ParameterSet extends ValuesMapImpl implements ParameterValues {

    public ParameterSet(Map parameters, boolean caseInsensitive) {

        super(parameters, caseInsensitive);
    }
    @Override
    public final String toString() {
        return "Parameters " + entries();
    }

}
