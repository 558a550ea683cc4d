/*
 * Declares the contract for a serializers module. configure registers serializers into a kotlinx
 * SerializersModuleBuilder, and three nullable lookups resolve a polymorphic deserializer by base
 * class and name, a contextual serializer from type arguments, or a serializer for a runtime
 * value.
 */
package serialization.module

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleBuilder

abstract class SerializersModuleBase() {
    abstract fun configure(serializersModuleBuilder: SerializersModuleBuilder)
    abstract fun getPolymorphic(base: KClass<*>, value: String): DeserializationStrategy<*>?
    abstract fun getContextual(klass: KClass<*>, typeArgumentsSerializers: List<KSerializer<*>> = emptyList()): KSerializer<*>?
    abstract fun getSerializerForValue(klass: KClass<*>, value: Any): SerializationStrategy<*>?
}
