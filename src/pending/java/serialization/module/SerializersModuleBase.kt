package serialization.module

import kotlin.reflect.KClass
import serialization.DeserializationStrategy
import serialization.KSerializer
import serialization.SerializationStrategy

abstract class SerializersModuleBase() {
    abstract fun configure(serializersModuleBuilder: SerializersModuleBuilder)
    /**
     * Returns null when no deserializer is registered for this base class and name.
     */
    abstract fun getPolymorphic(base: KClass<*>, value: String): DeserializationStrategy<*>?
    abstract fun getContextual(klass: KClass<*>, typeArgumentsSerializers: List<KSerializer<*>> = emptyList()): KSerializer<*>?
    abstract fun getSerializerForValue(klass: KClass<*>, value: Any): SerializationStrategy<*>?
}
