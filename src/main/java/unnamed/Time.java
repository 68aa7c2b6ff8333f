/*
 * Immutable serializable time value built from milliseconds, with micros and seconds derived at
 * construction; equality and hashing use millis only.
 */
package unnamed;

@SerializableType
public final class Time {

    public static final TimeCompanion Companion = new TimeCompanion();

    public final long millis;

    public final long micros;

    public final long seconds;

    public Time(long millis) {
        this.millis = millis;
        // For example, millis 1500 gives micros 1500000 and seconds 1; long division truncates
        // toward zero, so -1500 gives seconds -1.
        this.micros = millis * 1000L;
        this.seconds = millis / 1000L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Time)) {
            return false;
        } else {
            Time time = (Time) other;
            // micros and seconds are not compared, so deserialized instances with different stored
            // values still count as equal when their millis match.
            return this.millis == time.millis;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.millis);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Time(ms=");
        sb.append(this.millis);
        sb.append(')');
        return sb.toString();
    }

    // Deserialization constructor: bit 0 of seen1 marks millis, bit 1 micros, bit 2 seconds
    public Time(int seen1, long millis, long micros, long seconds) {
        // millis is required: without bit 0 the missing-field error is raised. A missing micros or
        // seconds is derived from millis, as in the main constructor.
        if (1 == (seen1 & 1)) {
            this.millis = millis;
            if ((seen1 & 2) == 0) {
                this.micros = millis * 1000L;
            } else {
                this.micros = micros;
            }

            if ((seen1 & 4) == 0) {
                this.seconds = millis / 1000L;
            } else {
                this.seconds = seconds;
            }
        } else {
            FlowKt.throwMissingField(TimeSerializer.INSTANCE.getDescriptor(), seen1, 1);
            // This line is reached only if throwMissingField returns, and then it raises a
            // NullPointerException.
            throw null;
        }
    }
}
