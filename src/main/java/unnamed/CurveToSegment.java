/*
 * Immutable path segment that holds three points as six floats, with value equality, hashing and a
 * text form built from those coordinates. The constructor passes 2 to the PathSegment constructor
 * and stores each coordinate unchanged.
 */
package unnamed;

/**
 * Curve to segment.
 */
public final class CurveToSegment extends PathSegment {

  // Property(s).

  public final float x1;
  public final float y1;
  public final float x2;
  public final float y2;
  public final float x3;
  public final float y3;

  // Constructor(s).

  public CurveToSegment(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
    super(2);
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
    this.x3 = x3;
    this.y3 = y3;
  }

  // Method(s).

  @Override
  public boolean equals(final Object o) {
    // Float.compare is used for each coordinate, so NaN equals NaN and 0.0f differs from -0.0f,
    // unlike the == operator.
    if (this == o) return true;
    if (!(o instanceof CurveToSegment)) return false;

    final CurveToSegment that = (CurveToSegment) o;
    if (Float.compare(x1, that.x1) != 0) return false;
    if (Float.compare(y1, that.y1) != 0) return false;
    if (Float.compare(x2, that.x2) != 0) return false;
    if (Float.compare(y2, that.y2) != 0) return false;
    if (Float.compare(x3, that.x3) != 0) return false;
    //noinspection RedundantIfStatement
    if (Float.compare(y3, that.y3) != 0) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Starts from x1's hash times 31, folds in y1 through x3 via Strings.hashFloat with factor 31,
    // and adds y3's hash last, so all six coordinates take part.
    int result = Float.hashCode(x1) * 31;
    result = Strings.hashFloat(result, 31, y1);
    result = Strings.hashFloat(result, 31, x2);
    result = Strings.hashFloat(result, 31, y2);
    result = Strings.hashFloat(result, 31, x3);
    return Float.hashCode(y3) + result;
  }

  @Override
  public String toString() {
    final StringBuilder builder = Strings.startFloatBuilder("CurveTo(x1=", x1, "", y1, "");
    builder.append(x2);
    builder.append("");
    builder.append(y2);
    builder.append("");
    builder.append(x3);
    builder.append("");
    builder.append(y3);
    builder.append(')');
    return builder.toString();
  }

}
