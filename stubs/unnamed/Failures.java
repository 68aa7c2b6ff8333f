// Kotlin stdlib "unreachable" throws under an invented name: the KotlinNothingValueException after a
// call typed Nothing returns, and NoWhenBranchMatchedException.
package unnamed;

public final class Failures {
    private Failures() {}

    public static Void nothingValue() {
        throw new kotlin.KotlinNothingValueException();
    }

    public static Void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
