/*
 * Header that copies major, minor and patch from the builder and appends them to the base header's
 * byte form.
 */
package unnamed;

public final class VersionedHeader extends BaseHeader {

    public final int major;

    public final int minor;

    public final int patch;

    public VersionedHeader(HeaderBuilder builder) {
        super(builder);
        this.major = builder.major;
        this.minor = builder.minor;
        this.patch = builder.patch;
    }

    @Override
    public final byte[] toBytes() {
        byte[] arr = super.toBytes();
        // The three values are written into the array from super.toBytes() at offsets 16, 20 and
        // 24, four bytes apart.
        DelayHelper.writeInt(arr, this.major, 16);
        DelayHelper.writeInt(arr, this.minor, 20);
        DelayHelper.writeInt(arr, this.patch, 24);
        return arr;
    }
}
