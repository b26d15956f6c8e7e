package de.rennelin.android.utils;

/**
 * Ein Waschmaterial, wie es in den Merkmalen einer Waschstraße oder Portalanlage steht.
 */
public class Waschmaterial {

	private final String material;

	public Waschmaterial(String material) {
		this.material = material;
	}

	public String getMaterial() {
		return material;
	}
}
