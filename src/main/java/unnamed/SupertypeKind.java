/*
 * Enumerates two kinds, SUPERTYPE and COMMON, with ordinals 0 and 1.
 */
package unnamed;

public enum SupertypeKind {
   SUPERTYPE,
   COMMON;
}
