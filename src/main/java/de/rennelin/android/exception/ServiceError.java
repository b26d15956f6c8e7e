package de.rennelin.android.exception;

/**
 * Fehler beim Senden an den Server: Titel, Meldung und Icon für den Fehlerdialog.
 */
public class ServiceError {

	private String title;
	private String message;
	private int icon;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
