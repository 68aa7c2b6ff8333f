/*
 * Exposes Class.getComponentType as a shared one-argument function through INSTANCE. invoke throws
 * NullPointerException on null, ClassCastException on a non-Class, and returns null for non-array
 * classes.
 */
package unnamed;

public final class ComponentTypeFunction extends MethodReferenceBase implements SingleArgFunction {

    public static final ComponentTypeFunction INSTANCE = new ComponentTypeFunction(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

    public ComponentTypeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object obj) {
        obj.getClass();
        return ((Class) obj).getComponentType();
    }
}
