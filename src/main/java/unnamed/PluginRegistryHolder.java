/*
 * Builds one static vp named "ApplicationPluginRegistry" for bu0's type, leaving the nullable type
 * info null if its lookup throws.
 */
package unnamed;

public abstract class PluginRegistryHolder {

    public static final vp pluginRegistry;

    static {
        n03 type = l25.a.b(bu0.class);
        KTypeValue nullableType;
        try {
            nullableType = l25.b(bu0.class);
        }
        catch (Throwable unused) {
            nullableType = null;
        }
        pluginRegistry = new vp("ApplicationPluginRegistry", new ge6(type, false, nullableType));
    }
}
