/*
 * Declares SizeSpec, the sealed size type that ImageTarget inspects as ResolvedSize or
 * DeferredSize.
 */
package imageload

sealed class SizeSpec
