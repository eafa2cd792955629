/*
 * Offers two ways to get a serializer: a fixed one that ignores type arguments, or a factory that
 * builds one from them.
 */
package app.serialization

import kotlinx.serialization.KSerializer

/** Supplies a serializer for a type, given the serializers of its type arguments. */
sealed class TypeSerializerProvider {
  abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>

  class ConstantSerializerProvider(val serializer: KSerializer<*>) : TypeSerializerProvider() {
    override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = serializer

    // Two constant providers are equal when they wrap equal serializers, and hashCode agrees with
    // this.
    override fun equals(other: Any?): Boolean =
      other is ConstantSerializerProvider && other.serializer == serializer

    override fun hashCode(): Int = serializer.hashCode()
  }

  /**
   * Equality is not overridden, so two factory providers are equal only when they are the same
   * instance.
   */
  class FactorySerializerProvider(
    val provider: (List<KSerializer<*>>) -> KSerializer<*>,
  ) : TypeSerializerProvider() {
    override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> =
      provider(typeArgumentsSerializers)
  }
}
