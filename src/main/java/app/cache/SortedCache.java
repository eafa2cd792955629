/*
 * Holds another Cache and a Comparator, both stored as passed with no null checks.
 */
package app.cache;

import cache.Cache;

import java.util.Comparator;

public class SortedCache implements Cache {

	private final Cache delegate;
	private final Comparator comparator;


	public SortedCache(Cache delegate, Comparator comparator) {
		this.delegate = delegate;
		this.comparator = comparator;
	}
}
