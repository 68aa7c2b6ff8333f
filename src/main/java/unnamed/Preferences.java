/*
 * Holds preferences (an enabled flag, an item list, a mode, a name, a title and a ratio) behind
 * getters, with bits in bitField0 recording whether name, title and ratio are set. Class loading
 * builds one shared default instance and registers it with GeneratedBase, and dynamicMethod
 * returns that instance, new instances, a factory or a parser as the base class asks.
 */
package unnamed;

import java.util.List;

public final class Preferences extends GeneratedBase {
    private static final Preferences DEFAULT_INSTANCE;
    /**
     * Bits 4, 8 and 16 mark name, title and ratio as set; no other bit is read here.
     */
    private int bitField0;
    private boolean enabled;
    private ProtoList items = ProtoLists.EMPTY;
    private int mode;
    private String name = "";
    private String title = "";
    private double ratio;

    public Preferences() {
    }

    // Dispatches on the 1-based method kind requested by the base class.
    @Override
    public final Object dynamicMethod(int method) {
        // Subtracting 1 makes kind 3 reach case 2, the message-info branch; kinds outside 3 to 7
        // return null.
        switch (method - 1) {
            case 2:
                Object[] objects = {"", "", ModeVerifier.INSTANCE, "", Preferences.class, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Preferences();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedBase.parserFor(Preferences.class);
            default:
                return null;
        }
    }

    public final List getItems() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasName() {
        return (this.bitField0 & 4) != 0;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean hasTitle() {
        return (bitField0 & 8) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final boolean hasRatio() {
        return (this.bitField0 & 16) != 0;
    }

    // Maps the stored mode to its number; unknown values map to 1.
    public final int getModeNumber() {
        // Example: stored mode 3 yields 4, while 0 or any value above 4 falls to the default and
        // yields 1.
        switch (this.mode) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 1;
        }
    }

    static {
        // Built before registration, so the registered instance and DEFAULT_INSTANCE are one
        // object.
        DEFAULT_INSTANCE = new Preferences();
        GeneratedBase.registerDefaultInstance(Preferences.class, DEFAULT_INSTANCE);
    }
}
