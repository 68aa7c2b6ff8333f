/*
 * Wraps a SimpleType to mark it as definitely not null, so isMarkedNullable returns false. refine
 * rebuilds the context's current type with nullability removed, and adds the wrapper only where
 * TypeUtils.isNotNullable holds. withSubstitution and replaceAttributes both re-wrap the changed
 * delegate.
 */
package unnamed;

public final class DefinitelyNotNullType extends UnwrappedTypeBase implements TypeMarker {

    public final SimpleType delegate;

    public DefinitelyNotNullType(SimpleType delegate) {
        super();
        // getClass() throws NullPointerException when delegate is null, so it serves as a null
        // check.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final UnwrappedType refine(TypeCheckContext kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        UnwrappedType type = kotlinTypeRefiner.getCurrentType();
        // A type that TypeUtils reports as neither not-nullable nor nullable is returned
        // unchanged.
        if (!TypeUtils.isNotNullable(type) && !TypeUtils.isNullable(type)) {
            return type;
        } else if (type instanceof SimpleType) {
            SimpleType simpleType = (SimpleType) type;
            SimpleType notNullType = simpleType.withNullability(false);
            // Only a type reported as not nullable gets the DefinitelyNotNullType wrapper; any
            // other gets just the non-null copy.
            if (!TypeUtils.isNotNullable(simpleType)) {
                return notNullType;
            } else {
                return new DefinitelyNotNullType(notNullType);
            }
        } else if (type instanceof FlexibleType) {
            FlexibleType flexibleType = (FlexibleType) type;
            SimpleType lowerBound = flexibleType.lowerBound;
            SimpleType lower = lowerBound.withNullability(false);
            SimpleType lowerResult;
            if (TypeUtils.isNotNullable(lowerBound)) {
                lowerResult = new DefinitelyNotNullType(lower);
            } else {
                lowerResult = lower;
            }

            SimpleType upperBound = flexibleType.upperBound;
            SimpleType upper = upperBound.withNullability(false);
            SimpleType upperResult;
            if (TypeUtils.isNotNullable(upperBound)) {
                upperResult = new DefinitelyNotNullType(upper);
            } else {
                upperResult = upper;
            }

            // Each bound of a flexible type follows the same rule as the simple case, and the
            // original type's attributes are copied onto the rebuilt flexible type.
            return TypeFactory.withAttributes(KotlinTypeFactory.flexibleType(lowerResult, upperResult), TypeFactory.attributesOf(type));
        } else {
            // Types that are neither SimpleType nor FlexibleType end up here.
            CoroutineYielder.unreachable();
            return null;
        }
    }

    @Override
    public final UnwrappedType withSubstitution(TypeSubstitution substitution) {
        substitution.getClass();
        return new DefinitelyNotNullType(this.delegate.replaceAttributes(substitution));
    }

    @Override
    public final SimpleType withNullability(boolean nullable) {
        // A request for a nullable version drops the wrapper and makes the delegate nullable; a
        // request for a non-null version returns this instance as is.
        return nullable ? this.delegate.withNullability(true) : this;
    }

    @Override
    public final SimpleType replaceAttributes(TypeSubstitution substitution) {
        substitution.getClass();
        return new DefinitelyNotNullType(this.delegate.replaceAttributes(substitution));
    }

    @Override
    public final SimpleType getDelegate() {
        return this.delegate;
    }

    @Override
    public final boolean isDefinitelyNotNull() {
        return true;
    }
}
