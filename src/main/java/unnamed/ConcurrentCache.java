/*
 * Wraps one public, untyped ConcurrentHashMap that callers read and write directly.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
  public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
