package app.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModule

/**
 * Serialization context used to look up contextual and polymorphic serializers.
 */
public sealed class SerializersModuleCollector {

  /**
   * Registers every entry of the given module with this collector.
   */
  public abstract fun installModule(
    module: SerializersModule,
  )

  /**
   * Returns a contextual [KSerializer] registered for given [kClass], taking the serializers
   * of its type arguments in [typeArgumentsSerializers].
   */
  public abstract fun <T : Any> getContextual(
    kClass: KClass<T>,
    typeArgumentsSerializers: List<KSerializer<*>> = emptyList(),
  ): KSerializer<T>?

  /**
   * Returns a polymorphic deserializer registered for a given [baseClass] and [serializedClassName].
   */
  public abstract fun <T : Any> findPolymorphicDeserializer(
    baseClass: KClass<in T>,
    serializedClassName: String?,
  ): DeserializationStrategy<out T>?

  /**
   * Returns a polymorphic serializer registered for a given [baseClass] and [value].
   */
  public abstract fun <T : Any> findPolymorphicSerializer(
    baseClass: KClass<in T>,
    value: T,
  ): SerializationStrategy<T>?
}
