/*
 * Adds suppressed exceptions to a cause by reflection, using Throwable methods looked up once in a
 * nested object; subclasses may override either open method.
 */
package core.exceptions

import java.lang.reflect.Method
import sa.b_2
import sa.c_2

abstract class SuppressionHelper {
   open fun createStrategy(): c_2 = b_2()

   open fun addSuppressedException(cause: Throwable, exception: Throwable) {
      SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
   }

   object SuppressedMethods {
      /**
       * Matches only the overload taking a single Throwable; if none is found this is null and
       * adding does nothing.
       */
      val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
         it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
      }
      val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
         it.name == "getSuppressed"
      }
   }
}
