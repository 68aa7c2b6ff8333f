package unnamed;

/**
 * Applies first and then second, so every result of second is based on what first produced.
 * Swapping the fields changes results.
 */
public final class CompositeFilter extends Substitution {

    public final Substitution first;
    public final Substitution second;

    public CompositeFilter(Substitution dayFormatter, Substitution monthFormatter) {
        this.first = dayFormatter;
        this.second = monthFormatter;
    }

    @Override
    public final boolean approximatesCaptured() {
        // Reports true if either part does.
        return this.first.approximatesCaptured() || this.second.approximatesCaptured();
    }

    @Override
    public final boolean approximatesContravariantCaptured() {
        return this.first.approximatesContravariantCaptured() || this.second.approximatesContravariantCaptured();
    }

    @Override
    public final AnnotationGroup filterAnnotations(AnnotationGroup remainder) {
        remainder.getClass();
        // Annotations are filtered by first, and second sees only what remains.
        AnnotationGroup fieldAndRange = this.first.filterAnnotations(remainder);
        return this.second.filterAnnotations(fieldAndRange);
    }

    @Override
    public final TypeProjectionNode get(TypeNode format) {
        // first takes precedence. second is consulted only when first returns null, and null comes
        // back if both do.
        TypeProjectionNode interval = this.first.get(format);
        if (interval == null) {
            interval = this.second.get(format);
        }
        return interval;
    }

    @Override
    public final TypeNode prepareTopLevelType(TypeNode localDateTime, VarianceMode units) {
        localDateTime.getClass();
        units.getClass();
        // second prepares the type that first already prepared.
        TypeNode zoneId = this.first.prepareTopLevelType(localDateTime, units);
        return this.second.prepareTopLevelType(zoneId, units);
    }
}
