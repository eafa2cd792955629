/*
 * Declares an empty class with no members or constructor parameters.
 */
package location.internal

class UtilityHolder
