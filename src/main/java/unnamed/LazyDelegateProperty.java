/*
 * Builds a property object whose main values come from a lazily computed m73. The constructor
 * hands all five arguments to the superclass, checks four of them for null, and creates the lazy
 * holder from an l73 factory with tag 0. O, b and get all read that same holder, and invoke goes
 * through get. x creates a fresh instance from this object's A and C fields together with the
 * given reader and sdkVersion.
 */
package unnamed;

public class LazyDelegateProperty extends o73 implements k23 {
    public final bb3 lazyValue;

    public LazyDelegateProperty(g13 reader, String source, Object statement, i53 metaquery, m03 sdkVersion) {
        super(reader, source, statement, metaquery, sdkVersion);
        reader.getClass();
        source.getClass();
        metaquery.getClass();
        sdkVersion.getClass();
        // reader, source, metaquery and sdkVersion must be non-null, since getClass() throws
        // NullPointerException. statement may be null.
        l73 getterFactory = new l73(this, (byte) 0);
        pf3 mode = pf3.PUBLICATION;
        // Created in PUBLICATION mode from the factory tagged 0. O, b and get all go through it.
        this.lazyValue = yv6.a0(mode, getterFactory);
        yv6.a0(mode, new l73(this, (byte) 1));
    }

    @Override
    public final f73 O() {
        return (m73) this.lazyValue.getValue();
    }

    @Override
    public final Object get(Object receiver) {
        // Reads through the same lazy m73 returned by O and b.
        return ((m73) this.lazyValue.getValue()).I(receiver);
    }

    @Override
    public final Object invoke(Object receiver) {
        return this.get(receiver);
    }

    @Override
    public y15 x(g13 reader, m03 sdkVersion) {
        reader.getClass();
        sdkVersion.getClass();
        x90 dependencyClass = x90.b;
        i53 signature = this.C;
        // statement is always x90.b here, and source and the i53 value come from this instance.
        return new LazyDelegateProperty(reader, this.A, dependencyClass, signature, sdkVersion);
    }

    @Override
    public final j23 b() {
        return (m73) this.lazyValue.getValue();
    }
}
