/*
 * Empty package-private abstract base with no members; ObjectUtils extends it.
 */
package location.internal;

abstract class AbstractHolder {
}
