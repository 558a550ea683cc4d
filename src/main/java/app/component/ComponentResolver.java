/*
 * Unwraps Hilt component holders until it reaches a generated component, then casts that component
 * to the requested class.
 */
package app.component;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentResolver {
  public static Object resolve(Object component, Class componentClass) {
    if (component instanceof GeneratedComponent) {
      // Class.cast throws ClassCastException when the component is not of the requested type.
      return componentClass.cast(component);
    } else {
      if (component instanceof GeneratedComponentManager) {
        return resolve(((GeneratedComponentManager) component).generatedComponent(), componentClass);
      } else {
        // A null component also reaches this branch and fails on getClass with a
        // NullPointerException.
        String message = String.format("Given component holder %s does not implement %s or %s", component.getClass(), GeneratedComponent.class, GeneratedComponentManager.class
          );
        throw new IllegalStateException(message);
      }
    }
  }
}
