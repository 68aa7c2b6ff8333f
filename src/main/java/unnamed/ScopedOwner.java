/*
 * Extends BaseOwner with access to an OwnerScope through getScope.
 */
package unnamed;

public interface ScopedOwner extends BaseOwner {
    OwnerScope getScope();
}
