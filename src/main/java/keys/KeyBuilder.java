/*
 * Builds Logger2 instances tagged with a shared prefix and a name, drawing settings and descriptor
 * from one ComponentRegistry held by the nested holder class.
 */
package keys;

import log.Logger2;
import registry.ComponentRegistry;
import settings.Settings2;

public final class KeyBuilder {
  public static final class Instances {
    public static final ComponentRegistry instance = new ComponentRegistry(0);
  }

  public static Logger2 buildKey(String sClass) {
    Settings2 defaultSettings = Instances.instance.settings;
    // 参数类型为 String，此分支实际不会成立
    if ((Object) sClass instanceof Class<?>) {
      sClass = ((Class<?>) (Object) sClass).getSimpleName();
    }
    // Prefix "App" and name "Main" give the tag "App_Main".
    String tag = defaultSettings.tagPrefix + "_" + sClass;
    return new Logger2(tag, Instances.instance.descriptor);
  }
}
