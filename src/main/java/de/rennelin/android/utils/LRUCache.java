package de.rennelin.android.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Einfacher Cache fester Größe. Wird die Größe überschritten, fällt der am längsten nicht mehr
 * benutzte Eintrag heraus.
 */
public class LRUCache<K, V> {

	private final Map<K, V> map;

	public LRUCache(final int maxSize) {
		// accessOrder = true: get() schiebt den Eintrag ans Ende der Reihenfolge
		this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
			private static final long serialVersionUID = 1L;

			@Override
			protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
				return size() > maxSize;
			}
		};
	}

	public synchronized V get(K key) {
		return map.get(key);
	}

	public synchronized void put(K key, V value) {
		map.put(key, value);
	}
}
