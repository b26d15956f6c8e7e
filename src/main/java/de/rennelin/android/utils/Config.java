package de.rennelin.android.utils;

/**
 * Server base addresses; every request built from these constants changes with them.
 */
public class Config {

	public static final String URL_WEBSERVICE = "http://ws.service-host.example:80/ams";
	
	public static final String URL_IMAGE_REQUEST = "http://www.image-host.example/mobil/images/";
	
	public static final String URL_AKTIONEN_IMAGE_REQUEST = "http://images.service-host.example/";
	
	
}
