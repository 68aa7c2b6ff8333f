/*
 * Function object for ServiceChecks.isServiceEnabled: given a PackageManager and a ComponentName,
 * it returns a Boolean saying whether the component is enabled. An explicit enabled setting
 * decides directly. The default setting falls back to the manifest's service entry, and those
 * answers are kept in the shared ServiceChecks.cache map.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public final class ServiceEnabledCheck extends MethodReferenceBase implements TwoArgFunction {
   /**
    * Shared instance with arity 2, whose descriptor strings name the referenced method.
    */
   public static final ServiceEnabledCheck INSTANCE = new ServiceEnabledCheck(2, ServiceChecks.class, "isServiceEnabled", "isServiceEnabled(Landroid/content/pm/PackageManager;Landroid/content/ComponentName;)Z", 1);

   @Override
   public final Object invoke(Object first, Object second) {
      PackageManager manager = (PackageManager) first;
      ComponentName name = (ComponentName) second;
      // Both arguments must be non-null, because getClass throws NullPointerException otherwise.
      manager.getClass();
      name.getClass();
      String tag = ServiceChecks.TAG;
      int enabledSetting = manager.getComponentEnabledSetting(name);
      boolean enabled = false;
      resolve: {
         // Only the enabled state counts as enabled, and every other explicit state gives false.
         if (enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            if (enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
               enabled = true;
            }
         } else {
            // Default state: consult the manifest, caching the answer per component.
            HashMap cache = ServiceChecks.cache;
            // The lock is held only for the lookup and the store. Two threads can both miss and
            // both query the manifest, and each then stores its result.
            synchronized (cache) {
               Boolean cached = (Boolean) cache.get(name);
               if (cached != null) {
                  enabled = cached;
                  break resolve;
               }
            }
            try {
               // MATCH_DISABLED_COMPONENTS lets the lookup find a service that is disabled, so its
               // manifest flag can still be read.
               ComponentInfo serviceInfo = manager.getServiceInfo(name, PackageManager.MATCH_DISABLED_COMPONENTS);
               if (serviceInfo != null) {
                  enabled = serviceInfo.enabled;
               }
            } catch (PackageManager.NameNotFoundException e) {
               // A missing component leaves enabled false, and that false is cached like any other
               // answer.
               LogManager.getInstance().warn(ServiceChecks.TAG, name.getClassName() + " could not be found in manifest", e);
            }
            HashMap updateCache = ServiceChecks.cache;
            synchronized (updateCache) {
               updateCache.put(name, enabled);
            }
         }
      }
      return enabled;
   }

   public ServiceEnabledCheck(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
