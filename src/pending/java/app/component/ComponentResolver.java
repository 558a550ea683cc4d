package app.component;

import di.Component;
import di.ComponentHolder;

public abstract class ComponentResolver {
  /**
   * Unwraps holders recursively until a Component is reached, then casts to componentClass;
   * anything else, including a holder chain ending in neither, throws IllegalStateException. A
   * null component throws NullPointerException when building the message.
   */
  public static Object resolve(Object component, Class componentClass) {
    if (component instanceof Component) {
      Object result = componentClass.cast(component);
      return result;
    } else {
      if (component instanceof ComponentHolder) {
        return resolve(((ComponentHolder)component).getComponent(), componentClass);
      } else {
        String message = String.format("Given component holder %s does not implement %s or %s", component.getClass(), Component.class, ComponentHolder.class
          );
        throw new IllegalStateException(message);
      }
    }
  }
}
