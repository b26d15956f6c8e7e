// Stand-in for the app's web service (JSON-RPC at /ams), its image hosts and its crash-report server,
// none of which can be reached here. Written for this project: one small HTTP server on 127.0.0.1
// (the JDK's com.sun.net.httpserver) that does the work the app's code expects, with its data in
// waschstrassen.json beside this file. Tests start it in-process; they change its data only through
// its own methods.
package de.rennelin.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves, on http://127.0.0.1:PORT:
 * <ul>
 * <li>{@code POST /ams}: JSON-RPC {@code {"id","method","params","encoding"}}, answered with
 * {@code {"id","error","result"}}, as the first entry of a ZIP (the app always asks for "zip"). Methods:
 * getListWaschstrassen([since]), bewertungAbgeben([{...}]), getListBewertungen([idWs, prop]).</li>
 * <li>{@code GET /mobil/images/<identifier>/thumb.png} (the logo) and
 * {@code GET /mobil/images/<identifier>/<n>.png} for n = 1..anzahlBilder (the gallery).</li>
 * <li>{@code GET /<imgUrlSmall>} and {@code GET /<imgUrlLarge>} of the Aktionen in its data.</li>
 * <li>{@code POST /report}: a crash report, kept and answered 200.</li>
 * </ul>
 * Images are small PNGs made in code. Anything else is 404.
 */
public class WebServiceStub {

	private static final String DATEN = "waschstrassen.json";
	private static final String DATEN_DATEI = "stubs/server/de/rennelin/stub/" + DATEN;
	private static final long TAG_MS = 24L * 60 * 60 * 1000;
	private static final Pattern BILD = Pattern.compile("/mobil/images/(\\d{1,15})/(thumb|\\d{1,6})\\.png");
	private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	/** Indexed by the EnumBewertungProp code (0 Aufbereitung, 1 Nufa, 2 Portal, 3 Sb, 4 Waschstrasse). */
	private static final String[] PROP_OBJEKT = { "fkPropAufbereitung", "fkPropNufa", "fkPropPortal", "fkPropSb", "fkPropWaschstrasse" };
	/** The flag a car wash needs for the feature of the same code to exist. */
	private static final String[] PROP_FLAG = { "isAufbereitung", "isLkwWaesche", "isPortalanlage", "isSbPlatz", "isWaschstrasse" };

	/** One car wash: what is sent, plus what the stand-in keeps to itself. */
	private static class Eintrag {
		JsonObject daten;
		long geaendertAm;
		Long geloeschtAm;
		boolean hatLogo;
		final List<JsonObject> bewertungen = new ArrayList<JsonObject>();
	}

	private final Map<Long, Eintrag> eintraege = new LinkedHashMap<Long, Eintrag>();
	private final List<String> crashReports = new ArrayList<String>();
	private final HttpServer server;
	private final ExecutorService executor;
	private long letzteZeit;

	/** Starts the stand-in on a free port. */
	public static WebServiceStub start() throws IOException {
		return start(0);
	}

	/** Starts the stand-in on the given port (0: any free port). */
	public static WebServiceStub start(int port) throws IOException {
		return new WebServiceStub(port);
	}

	/** Runs the stand-in on its own, on the port given as the argument (default: any free port). */
	public static void main(String[] args) throws Exception {
		WebServiceStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(stub.getBaseUrl());
		Thread.currentThread().join();
	}

	private WebServiceStub(int port) throws IOException {
		lade();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "WebServiceStub");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.createContext("/", this::bearbeite);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** "http://127.0.0.1:PORT", without a slash at the end. */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** Renames a car wash; its change time becomes now, so the next sync delivers it. */
	public synchronized void aendereWaschstrasse(long id, String neuerName) {
		Eintrag e = aktuell(id);
		if (e == null) {
			throw new IllegalArgumentException("keine Waschstraße mit id " + id);
		}
		e.daten.addProperty("name", neuerName);
		e.geaendertAm = tick();
	}

	/** Deletes a car wash; the next sync lists its id as deleted. */
	public synchronized void loescheWaschstrasse(long id) {
		Eintrag e = aktuell(id);
		if (e == null) {
			throw new IllegalArgumentException("keine Waschstraße mit id " + id);
		}
		e.geloeschtAm = tick();
	}

	/** The bodies of the crash reports received so far, oldest first. */
	public synchronized List<String> getCrashReports() {
		return new ArrayList<String>(crashReports);
	}

	// ---- HTTP ----

	private void bearbeite(HttpExchange ex) throws IOException {
		try {
			String pfad = ex.getRequestURI().getPath();
			String methode = ex.getRequestMethod();
			byte[] body = ex.getRequestBody().readAllBytes();
			if (methode.equals("POST") && pfad.equals("/ams")) {
				rpc(ex, new String(body, StandardCharsets.UTF_8));
			} else if (methode.equals("POST") && pfad.equals("/report")) {
				synchronized (this) {
					crashReports.add(new String(body, StandardCharsets.UTF_8));
				}
				antworte(ex, 200, null, null);
			} else {
				byte[] bild = methode.equals("GET") ? bild(pfad) : null;
				antworte(ex, bild != null ? 200 : 404, bild != null ? "image/png" : null, bild);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				antworte(ex, 500, null, null);
			} catch (IOException alreadySent) {
				// headers were sent already: the client sees a cut answer
			}
		} finally {
			ex.close();
		}
	}

	private static void antworte(HttpExchange ex, int status, String typ, byte[] daten) throws IOException {
		if (typ != null) {
			ex.getResponseHeaders().set("Content-Type", typ);
		}
		ex.sendResponseHeaders(status, daten == null ? -1 : daten.length);
		if (daten != null) {
			ex.getResponseBody().write(daten);
		}
	}

	private void rpc(HttpExchange ex, String body) throws IOException {
		JsonObject anfrage = JsonParser.parseString(body).getAsJsonObject();
		JsonElement params = anfrage.get("params");
		JsonArray p = params != null && params.isJsonArray() ? params.getAsJsonArray() : new JsonArray();
		JsonObject antwort = new JsonObject();
		antwort.add("id", anfrage.has("id") ? anfrage.get("id") : JsonNull.INSTANCE);
		try {
			String methode = anfrage.get("method").getAsString();
			JsonElement result;
			if (methode.equals("getListWaschstrassen")) {
				Long since = p.size() > 0 && !p.get(0).isJsonNull() ? p.get(0).getAsLong() : null;
				result = getListWaschstrassen(since);
			} else if (methode.equals("bewertungAbgeben")) {
				result = bewertungAbgeben(p.get(0).getAsJsonObject());
			} else if (methode.equals("getListBewertungen")) {
				result = getListBewertungen(p.get(0).getAsLong(), p.get(1).getAsInt());
			} else {
				throw new IllegalArgumentException("unbekannte Methode: " + methode);
			}
			antwort.add("error", JsonNull.INSTANCE);
			antwort.add("result", result);
		} catch (RuntimeException e) {
			antwort.addProperty("error", String.valueOf(e));
			antwort.add("result", JsonNull.INSTANCE);
		}
		byte[] json = GSON.toJson(antwort).getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream zos = new ZipOutputStream(zip)) {
			zos.putNextEntry(new ZipEntry("response.json"));
			zos.write(json);
			zos.closeEntry();
		}
		antworte(ex, 200, "application/zip", zip.toByteArray());
	}

	// ---- JSON-RPC methods ----

	/** since null: every current car wash and no deletions; otherwise what changed or was deleted after it. */
	private synchronized JsonObject getListWaschstrassen(Long since) {
		JsonArray listCreateOrUpdate = new JsonArray();
		JsonArray listDelete = new JsonArray();
		for (Map.Entry<Long, Eintrag> m : eintraege.entrySet()) {
			Eintrag e = m.getValue();
			if (e.geloeschtAm != null) {
				if (since != null && e.geloeschtAm > since) {
					listDelete.add(m.getKey());
				}
			} else if (since == null || e.geaendertAm > since) {
				listCreateOrUpdate.add(ausgabe(e));
			}
		}
		JsonObject result = new JsonObject();
		result.add("listCreateOrUpdate", listCreateOrUpdate);
		result.add("listDelete", listDelete);
		result.addProperty("currentSync", tick());
		return result;
	}

	/** result 1 with the new count and average; 0 when the car wash allows no ratings; 2 when it lacks the feature. */
	private synchronized JsonObject bewertungAbgeben(JsonObject b) {
		Eintrag e = aktuell(b.get("idWaschstrasse").getAsLong());
		int prop = b.get("prop").getAsInt();
		JsonObject result = new JsonObject();
		if (e != null && !e.daten.get("isBewertungErlaubt").getAsBoolean()) {
			result.addProperty("result", 0);
		} else if (e == null || !hatMerkmal(e, prop)) {
			result.addProperty("result", 2);
		} else {
			JsonObject bewertung = new JsonObject();
			bewertung.addProperty("prop", prop);
			bewertung.addProperty("anzahlSterne", b.get("anzahlSterne").getAsBigDecimal());
			bewertung.add("kommentar", b.has("kommentar") ? b.get("kommentar") : JsonNull.INSTANCE);
			bewertung.addProperty("bewertetAm", jetzt());
			e.bewertungen.add(bewertung);
			e.geaendertAm = tick();
			result.addProperty("result", 1);
			result.addProperty("anzahlBewertungenNeu", bewertungen(e, prop).size());
			result.addProperty("bewertungNeu", durchschnitt(e, prop));
		}
		return result;
	}

	/** The ratings of one feature of one car wash, newest first. */
	private synchronized JsonObject getListBewertungen(long idWs, int prop) {
		JsonArray liste = new JsonArray();
		Eintrag e = aktuell(idWs);
		if (e != null) {
			List<JsonObject> gefunden = bewertungen(e, prop);
			gefunden.sort((a, b) -> Long.compare(b.get("bewertetAm").getAsLong(), a.get("bewertetAm").getAsLong()));
			for (JsonObject g : gefunden) {
				JsonObject item = new JsonObject();
				item.add("anzahlSterne", g.get("anzahlSterne"));
				item.add("kommentar", g.get("kommentar"));
				item.add("bewertetAm", g.get("bewertetAm"));
				liste.add(item);
			}
		}
		JsonObject result = new JsonObject();
		result.add("listBewertungen", liste);
		return result;
	}

	// ---- data ----

	private Eintrag aktuell(long id) {
		Eintrag e = eintraege.get(id);
		return e == null || e.geloeschtAm != null ? null : e;
	}

	private static boolean hatMerkmal(Eintrag e, int prop) {
		return prop >= 0 && prop < PROP_FLAG.length && e.daten.get(PROP_FLAG[prop]).getAsBoolean();
	}

	private static List<JsonObject> bewertungen(Eintrag e, int prop) {
		List<JsonObject> res = new ArrayList<JsonObject>();
		for (JsonObject b : e.bewertungen) {
			if (b.get("prop").getAsInt() == prop) {
				res.add(b);
			}
		}
		return res;
	}

	private static BigDecimal durchschnitt(Eintrag e, int prop) {
		List<JsonObject> liste = bewertungen(e, prop);
		if (liste.isEmpty()) {
			return BigDecimal.ZERO;
		}
		BigDecimal summe = BigDecimal.ZERO;
		for (JsonObject b : liste) {
			summe = summe.add(b.get("anzahlSterne").getAsBigDecimal());
		}
		return summe.divide(BigDecimal.valueOf(liste.size()), 2, RoundingMode.HALF_UP);
	}

	/** The car wash as sent: its data with the rating count and average of each feature filled in. */
	private static JsonObject ausgabe(Eintrag e) {
		JsonObject o = e.daten.deepCopy();
		for (int prop = 0; prop < PROP_OBJEKT.length; prop++) {
			JsonObject merkmal = o.getAsJsonObject(PROP_OBJEKT[prop]);
			merkmal.addProperty("bewertungAnzahl", bewertungen(e, prop).size());
			merkmal.addProperty("bewertungDurchschnitt", durchschnitt(e, prop));
		}
		return o;
	}

	/**
	 * The wall clock. Robolectric may redirect direct calls of System.currentTimeMillis() in the
	 * classes it loads to its paused clock; java.util.Date reads the real one.
	 */
	private static long jetzt() {
		return new Date().getTime();
	}

	/** A strictly rising clock, so a change made after a sync always lies after its currentSync. */
	private synchronized long tick() {
		letzteZeit = Math.max(jetzt(), letzteZeit + 1);
		return letzteZeit;
	}

	private synchronized void lade() throws IOException {
		JsonObject alles;
		try (Reader r = new InputStreamReader(oeffneDaten(), StandardCharsets.UTF_8)) {
			alles = JsonParser.parseReader(r).getAsJsonObject();
		}
		JsonObject vorlage = alles.getAsJsonObject("vorlage");
		long nun = jetzt();
		long geladen = tick();
		for (JsonElement el : alles.getAsJsonArray("waschstrassen")) {
			JsonObject quelle = el.getAsJsonObject().deepCopy();
			Eintrag e = new Eintrag();
			JsonElement hatLogo = quelle.remove("hatLogo");
			e.hatLogo = hatLogo == null || hatLogo.getAsBoolean();
			JsonElement bewertungen = quelle.remove("bewertungen");
			if (bewertungen != null) {
				for (JsonElement b : bewertungen.getAsJsonArray()) {
					JsonObject bewertung = b.getAsJsonObject();
					bewertung.addProperty("bewertetAm", nun - bewertung.remove("vorTagen").getAsLong() * TAG_MS);
					e.bewertungen.add(bewertung);
				}
			}
			if (quelle.has("listAktionen")) {
				for (JsonElement a : quelle.getAsJsonArray("listAktionen")) {
					JsonObject aktion = a.getAsJsonObject();
					aktion.addProperty("von", mitternacht(aktion.remove("vonTage").getAsInt()));
					aktion.addProperty("bis", mitternacht(aktion.remove("bisTage").getAsInt()));
				}
			}
			e.daten = vorlage.deepCopy();
			ueberlagere(e.daten, quelle);
			e.geaendertAm = geladen;
			eintraege.put(e.daten.get("id").getAsLong(), e);
		}
	}

	private static InputStream oeffneDaten() throws IOException {
		InputStream in = WebServiceStub.class.getResourceAsStream(DATEN);
		if (in != null) {
			return in;
		}
		File datei = new File(DATEN_DATEI);
		if (!datei.isFile()) {
			throw new FileNotFoundException(DATEN + " is neither on the classpath nor at " + datei.getAbsolutePath());
		}
		return new FileInputStream(datei);
	}

	/** Copies the fields of quelle into ziel; nested objects are merged field by field. */
	private static void ueberlagere(JsonObject ziel, JsonObject quelle) {
		for (Map.Entry<String, JsonElement> f : quelle.entrySet()) {
			JsonElement alt = ziel.get(f.getKey());
			if (alt != null && alt.isJsonObject() && f.getValue().isJsonObject()) {
				ueberlagere(alt.getAsJsonObject(), f.getValue().getAsJsonObject());
			} else {
				ziel.add(f.getKey(), f.getValue());
			}
		}
	}

	/** Midnight (default time zone) of today plus the given number of days, in epoch milliseconds. */
	private static long mitternacht(int tage) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_YEAR, tage);
		return c.getTimeInMillis();
	}

	// ---- images ----

	/** The PNG for a path, or null when the data names no such image. */
	private synchronized byte[] bild(String pfad) {
		int farbe = 0x2060A0 ^ (pfad.hashCode() & 0x5F5F5F);
		Matcher m = BILD.matcher(pfad);
		for (Eintrag e : eintraege.values()) {
			if (e.geloeschtAm != null) {
				continue;
			}
			if (m.matches() && e.daten.get("identifier").getAsLong() == Long.parseLong(m.group(1))) {
				if (m.group(2).equals("thumb")) {
					return e.hatLogo ? png(96, 96, farbe) : null;
				}
				int nr = Integer.parseInt(m.group(2));
				return nr >= 1 && nr <= e.daten.get("anzahlBilder").getAsInt() ? png(320, 240, farbe) : null;
			}
			for (JsonElement a : e.daten.getAsJsonArray("listAktionen")) {
				JsonObject aktion = a.getAsJsonObject();
				if (pfad.equals("/" + aktion.get("imgUrlSmall").getAsString())) {
					return png(120, 60, farbe);
				}
				if (pfad.equals("/" + aktion.get("imgUrlLarge").getAsString())) {
					return png(480, 240, farbe);
				}
			}
		}
		return null;
	}

	/** A PNG of one colour with a darker frame, written here (8-bit RGB, no filter). */
	static byte[] png(int breite, int hoehe, int rgb) {
		try {
			int rahmen = (rgb >> 1) & 0x7F7F7F;
			ByteArrayOutputStream roh = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(roh)) {
				for (int y = 0; y < hoehe; y++) {
					z.write(0);
					for (int x = 0; x < breite; x++) {
						boolean rand = x < 3 || y < 3 || x >= breite - 3 || y >= hoehe - 3;
						int c = rand ? rahmen : rgb;
						z.write(c >> 16 & 0xFF);
						z.write(c >> 8 & 0xFF);
						z.write(c & 0xFF);
					}
				}
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
			ByteBuffer kopf = ByteBuffer.allocate(13).putInt(breite).putInt(hoehe);
			kopf.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
			chunk(png, "IHDR", kopf.array());
			chunk(png, "IDAT", roh.toByteArray());
			chunk(png, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String typ, byte[] daten) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		byte[] t = typ.getBytes(StandardCharsets.US_ASCII);
		d.writeInt(daten.length);
		d.write(t);
		d.write(daten);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(daten);
		d.writeInt((int) crc.getValue());
	}
}
