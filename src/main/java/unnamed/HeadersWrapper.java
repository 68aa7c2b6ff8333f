/*
 * Wraps a header map in HeadersBase, optionally case-insensitive, and prints it as Headers plus
 * its entries.
 */
package unnamed;

import java.util.Map;

public final class HeadersWrapper extends HeadersBase implements HeadersInterface {
    public HeadersWrapper(Map map, boolean caseInsensitive) {
        super(map, caseInsensitive);
    }

    @Override
    public final String toString() {
        return "Headers " + entries();
    }
}
