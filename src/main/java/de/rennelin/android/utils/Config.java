package de.rennelin.android.utils;

/**
 * Server base addresses; every request built from these constants changes with them.
 * The system property {@link #PROPERTY_SERVER} (e.g. "http://127.0.0.1:8080") points all of
 * them at one server, keeping each path; unset, the addresses stay as written.
 */
public class Config {

	public static final String PROPERTY_SERVER = "de.rennelin.server";

	public static final String URL_WEBSERVICE = adresse("http://ws.service-host.example:80/ams");
	
	public static final String URL_IMAGE_REQUEST = adresse("http://www.image-host.example/mobil/images/");
	
	public static final String URL_AKTIONEN_IMAGE_REQUEST = adresse("http://images.service-host.example/");
	
	/**
	 * Replaces scheme, host and port of the address with the server set in {@link #PROPERTY_SERVER}.
	 */
	public static String adresse(String url) {
		final String server = System.getProperty(PROPERTY_SERVER);
		if (server == null) {
			return url;
		}
		return server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
	}
}
