/*
 * Chains two substitutions into one. Type lookups try first and fall back to second. Annotation
 * filtering and top-level preparation feed first's output into second. Each approximation flag is
 * the logical or of both parts.
 */
package unnamed;

/**
 * Applies first and then second, so every result of second is based on what first produced.
 * Swapping the fields changes results.
 */
public final class CompositeSubstitution extends Substitution {

    public final Substitution first;
    public final Substitution second;

    public CompositeSubstitution(Substitution first, Substitution second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean approximatesCaptured() {
        // Reports true if either part does.
        return this.first.approximatesCaptured() || this.second.approximatesCaptured();
    }

    @Override
    public final boolean approximatesContravariantCaptured() {
        // The or short-circuits, so second is not asked when first already reports true.
        return this.first.approximatesContravariantCaptured() || this.second.approximatesContravariantCaptured();
    }

    @Override
    public final AnnotationGroup filterAnnotations(AnnotationGroup annotations) {
        // Calling getClass on a null argument throws NullPointerException before either part is
        // consulted.
        annotations.getClass();
        // Annotations are filtered by first, and second sees only what remains.
        AnnotationGroup filtered = this.first.filterAnnotations(annotations);
        return this.second.filterAnnotations(filtered);
    }

    @Override
    public final TypeProjectionNode get(TypeNode key) {
        // first takes precedence. second is consulted only when first returns null, and null comes
        // back if both do.
        TypeProjectionNode projection = this.first.get(key);
        // Only null falls through, so a non-null projection from first hides whatever second would
        // give for the same key.
        if (projection == null) {
            projection = this.second.get(key);
        }
        return projection;
    }

    @Override
    public final TypeNode prepareTopLevelType(TypeNode topLevelType, VarianceMode position) {
        // Both arguments are null-checked the same way before first runs.
        topLevelType.getClass();
        position.getClass();
        // second prepares the type that first already prepared.
        TypeNode prepared = this.first.prepareTopLevelType(topLevelType, position);
        return this.second.prepareTopLevelType(prepared, position);
    }
}
