/*
 * Holds one mutable Float that stays null until a caller assigns it.
 */
package unnamed;

public final class SizeHolder {
    public Float widthOverride;
}
