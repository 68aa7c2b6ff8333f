/*
 * Marker interface extending qk6 and adding no members of its own.
 */
package unnamed;

public interface Scoped extends qk6
{
}
