// kotlin.Unit under an invented name. Java files declare variables of this type, so it is its own
// singleton (kotlin.Unit is final); merged lambdas return it where Kotlin returns Unit.
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue instance = INSTANCE;

    private UnitValue() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
