/*
 * Builds, at class load, a NamedKey called "EngineCapabilities" whose descriptor names Map. When
 * reflection can build it, the descriptor also carries the full type Map<EngineCapability<*>,
 * Object>.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public abstract class EngineCapabilitiesHolder {
    public static final NamedKey ENGINE_CAPABILITIES;

    static {
        ReflectionTypes factory = ReflectionSupport.FACTORY;
        ClassRef type = factory.classOf(Map.class);
        ReflectedType mapType;
        try {
            // The key type is EngineCapability with a star projection, wrapped as an invariant
            // argument.
            TypeArgument keyArgument = TypeArguments.invariant(ReflectionSupport.typeOf(EngineCapability.class, TypeArgument.STAR));
            TypeArgument valueArgument = TypeArguments.invariant(ReflectionSupport.typeOf(Object.class));

            // If any step throws, the descriptor keeps only the raw Map class.
            mapType = factory.wrap(factory.typeOf(factory.classOf(Map.class), Arrays.asList(
                    keyArgument,
                    valueArgument), false));
        } catch (Throwable e) {
            // The full map type is optional when reflection cannot build it.
            mapType = null;
        }
        TypeDescriptor typeDescriptor = new TypeDescriptor(type, false, mapType);
        ENGINE_CAPABILITIES = new NamedKey("EngineCapabilities", typeDescriptor);
        SetFactory.singleSet(TimeoutCapability.INSTANCE);
    }
}
