// Join of the short-named StringBuilder helpers that Kotlin's generated toString() calls, with the
// forms unnamed/DocumentChunk.java calls.
package unnamed;

public final class Strings {
    private Strings() {
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** Appends the four parts in order. */
    public static void appendFields(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /** (hash + Float.hashCode(value)) * multiplier, as generated hashCode() folds a float field. */
    public static int hashFloat(int hash, int multiplier, float value) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder startFloatBuilder(String a, float b, String c, float d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** Appends the value and the suffix, and returns the built string. */
    public static String finishBuilder(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
