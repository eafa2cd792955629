/*
 * Wraps a Metadata store so each change is applied first and then reported as a StateEvent to the
 * observers inherited from StateObservable. A single key becomes AddValue or RemoveValue, a
 * cleared section becomes ClearSection, and notifyAllMetadata replays the whole store.
 */
package com.bugsnag.android

internal data class MetadataState(
    val metadata: Metadata = Metadata()
) : StateObservable() {

    /**
     * A null key stands for the whole section and yields ClearSection; any other key yields
     * RemoveValue.
     */
    private fun notifyStateChange(section: String, key: String?) {
        when (key) {
            null -> if (observers.isNotEmpty()) {
                val event = StateEvent.ClearSection(section)
                observers.forEach { it.onStateChange(event) }
            }
            else -> if (observers.isNotEmpty()) {
                val event = StateEvent.RemoveValue(section, key)
                observers.forEach { it.onStateChange(event) }
            }
        }
    }

    private fun notifyValueChange(section: String, key: String, value: Any?) {
        // A null value counts as a removal, so addMetadata("app", "id", null) sends
        // RemoveValue("app", "id").
        if (value == null) {
            notifyStateChange(section, key)
        } else {
            if (observers.isNotEmpty()) {
                // The value sent is read back from metadata, not taken from the argument, so
                // observers see what the store holds.
                val event = StateEvent.AddValue(section, key, metadata.getValue(section, key))
                observers.forEach { it.onStateChange(event) }
            }
        }
    }

    private fun notifyMapChange(section: String, value: Map<String, Any?>) {
        // Sends one AddValue per map key without a null check, so null entries here do not become
        // RemoveValue.
        value.forEach { (key, _) ->
            if (observers.isNotEmpty()) {
                val event = StateEvent.AddValue(section, key, metadata.getValue(section, key))
                observers.forEach { it.onStateChange(event) }
            }
        }
    }

    /**
     * Adds a value to a metadata section and notifies observers
     */
    fun addMetadata(section: String, key: String, value: Any?) {
        // Store first, then notify: notifyValueChange reads the stored value back, so it must see
        // it already added.
        metadata.add(section, key, value)
        notifyValueChange(section, key, value)
    }

    /**
     * Adds a map of values to a metadata section and notifies observers
     */
    fun addMetadataMap(section: String, value: Map<String, Any?>) {
        metadata.addMap(section, value)
        notifyMapChange(section, value)
    }

    /**
     * Removes a section of metadata and notifies observers
     */
    fun clearMetadataSection(section: String) {
        metadata.clearSection(section)
        notifyStateChange(section, null)
    }

    /**
     * Removes a key from a metadata section and notifies observers
     */
    fun removeMetadata(section: String, key: String) {
        metadata.remove(section, key)
        notifyStateChange(section, key)
    }

    /**
     * Re-sends every entry of every section through notifyValueChange, so null entries arrive as
     * RemoveValue.
     */
    internal fun notifyAllMetadata() {
        val metadataMap = metadata.store
        metadataMap.keys.forEach { section ->
            metadata.getMetadata(section)?.entries?.forEach { entry ->
                notifyValueChange(section, entry.key, entry.value)
            }
        }
    }

}
