/*
 * Abstract base for cloneable builders that produce an Output, with defaultOptions starting as
 * Options.DEFAULT.
 */
package unnamed;

public abstract class Builder implements Cloneable, Spec {

    public Options defaultOptions = Options.DEFAULT;

    public abstract Output build();

    public abstract Builder applyOptions(Target target, Settings settings);

    public abstract Builder withDecorator(Decorator decorator);
}
