// kotlin.Unit under its minified name. Java files declare variables of this type, so it is its own
// singleton (kotlin.Unit is final); merged lambdas return it where Kotlin returns Unit.
package unnamed;

public final class vh6 {
    public static final vh6 a = new vh6();

    private vh6() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
