/*
 * Writes any enum as its lowercased name and reads JSON strings back by matching them, ignoring
 * case, against the supplied values.
 */
package app.serialization.enums

import android.util.Log
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

/** Serializes enum values as lowercase names, falling back to [defaultValue] for unknown names. */
class EnumJsonSerializer(
  private val values: Array<Enum<*>>,
  private val defaultValue: Enum<*>,
) : KSerializer<Enum<*>> {
  /**
   * The name comes from the runtime class of the values array, not from the enum itself, and a new
   * descriptor is built on each access.
   */
  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor(values::class.java.name, PrimitiveKind.STRING)

  override fun serialize(
    encoder: Encoder,
    value: Enum<*>,
  ) {
    // Example: a value named IN_PROGRESS is written as "in_progress", and deserialize matches it
    // back because the comparison ignores case.
    encoder.encodeString(value.name.lowercase())
  }

  override fun deserialize(decoder: Decoder): Enum<*> {
    // Only JSON input is supported; any other decoder is logged and fails with
    // SerializationException.
    val jsonDecoder = decoder as? JsonDecoder ?: run {
      Log.e(TAG, "Expected JsonDecoder")
      throw SerializationException("Expected JsonDecoder")
    }

    val jsonElement = jsonDecoder.decodeJsonElement()

    // If the element is a JSON string, match it case-insensitively against the enum names
    if (jsonElement is JsonPrimitive && jsonElement.isString) {
      // An unknown string never fails and yields defaultValue. Numbers, booleans, JSON null,
      // objects and arrays skip this branch and throw below.
      val enum =
        values.find { it.name.equals(jsonElement.content, ignoreCase = true) } ?: defaultValue
      return enum
    }

    Log.e(TAG, "Failed to deserialize JSON string")
    throw SerializationException("Failed to deserialize JSON string")
  }

  companion object {
    private const val TAG = "EnumSerializer"
  }
}
