// kotlin.jvm.functions.Function1 under an invented name, raw as the function references that extend FunctionReferenceImpl need it.
package unnamed;

public interface SingleArgFunction extends kotlin.jvm.functions.Function1 {
}
