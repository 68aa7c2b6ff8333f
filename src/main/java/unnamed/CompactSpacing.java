/*
 * Makes every CompactSpacing equal to every other one and gives all of them the same hash code,
 * taken from 0.08F.
 */
package unnamed;

public final class CompactSpacing extends vx4 {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            return !(obj instanceof CompactSpacing) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.08F);
    }

}
