/*
 * Immutable chat display settings with value equality. Only the avatar, timestamp and compact
 * flags vary per instance. Theme, animation, header and density are fixed in their initializers,
 * so every instance shares them.
 */
package unnamed;

public final class ChatDisplaySettings {
    public final boolean showAvatars;
    public final boolean showTimestamps;
    public final FlagPolicy theme = FlagPolicy.Inherit;
    public final boolean compactMode;
    public final boolean animated = true;
    public final String header = "";
    public final byte density = 2;

    /**
     * Only bit value 4 of flags is read, and avatars and timestamps are always on. For example,
     * flags = 6 gives compactMode true and flags = 3 gives false.
     */
    public ChatDisplaySettings(int flags) {
        this(true, true, (flags & 4) != 0);
    }

    public ChatDisplaySettings(boolean showAvatars, boolean showTimestamps, boolean compactMode) {
        this.showAvatars = showAvatars;
        this.showTimestamps = showTimestamps;
        this.compactMode = compactMode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Checks in order: identity, type, showAvatars, showTimestamps, then theme by reference,
        // compactMode, animated and density. The first mismatch returns false.
        return this == other ? true : (!(other instanceof ChatDisplaySettings) ? false : this.showAvatars != ((ChatDisplaySettings)other).showAvatars ? false : this.showTimestamps != ((ChatDisplaySettings)other).showTimestamps ? false : this.theme == ((ChatDisplaySettings)other).theme && this.compactMode == ((ChatDisplaySettings)other).compactMode && this.animated == ((ChatDisplaySettings)other).animated && this.density == ((ChatDisplaySettings)other).density ? true : false);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the same fields that equals compares, passing each step through HashUtil.mix
        // with multiplier 31 (0x1F). It starts from showAvatars and adds density last.
        int hash = HashUtil.mix(Boolean.hashCode(this.showAvatars) * 0x1F, 0x1F, this.showTimestamps);
        return (HashUtil.mix(HashUtil.mix((this.theme.hashCode() + hash) * 0x1F, 0x1F, this.compactMode), 0x1F, this.animated) + this.density) * 0x1F;
    }
}
