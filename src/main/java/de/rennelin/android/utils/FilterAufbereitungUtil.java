/*
 * Holds seven checkbox flags for the Autoaufbereitung filter in one shared instance, so the
 * choices persist while the instance lives. getListPredicates turns each set flag into a condition
 * string of the form "column = DB_TRUE". It does so only while Session's selected category is
 * Autoaufbereitung; otherwise it returns an empty list.
 */
package de.rennelin.android.utils;

import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.entities.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class FilterAufbereitungUtil {

	private static final String TAG = FilterAufbereitungUtil.class
			.getSimpleName();

	private static FilterAufbereitungUtil instance;

	// -----------------------------------------------------
	// Checkboxen fuer Filter
	private boolean handpolitur;
	private boolean motorreinigung;
	private boolean lederreparatur;
	private boolean stoffreparatur;
	private boolean dellenentfernung;
	private boolean felgenreparatur;
	private boolean scheibenreparatur;

	public static FilterAufbereitungUtil getInstance() {
		if (instance == null) {
			instance = new FilterAufbereitungUtil();
		}
		return instance;
	}

	/**
	 * Conditions come out in a fixed order. For example, with handpolitur and felgenreparatur set,
	 * the list holds "propaufbereitung.hasHandpolitur = " plus DB_TRUE, then the same for
	 * hasFelgenreparatur. With no flags set, the list is empty. DB_TRUE is formatted with %d, so
	 * it must be an integer type, or String.format throws.
	 */
	public List<String> getListPredicates() {

		List<String> listPredicates = new ArrayList<String>();

		// Under any other category the list is empty, even when flags are set; the flags
		// themselves stay unchanged.
		if (Session.getInstance().getSelectedOberkategorie() == EnumOberkategorie.Autoaufbereitung) {

			// Handpolitur
			if (handpolitur) {
				listPredicates.add(String.format("%s = %d",
						"propaufbereitung.hasHandpolitur", AbstractDao.DB_TRUE));
			}

			// Motorwaesche
			if (motorreinigung) {
				// The motorreinigung flag maps to the column hasMotorwaesche, so the flag name and
				// the column name differ.
				listPredicates.add(String.format("%s = %d",
						"propaufbereitung.hasMotorwaesche", AbstractDao.DB_TRUE));
			}

			// Lederreparatur
			if (lederreparatur) {
				listPredicates.add(String.format("%s = %d",
						"propaufbereitung.hasLederreparatur", AbstractDao.DB_TRUE));
			}

			// Stoffreparatur
			if (stoffreparatur) {
				listPredicates.add(String.format("%s = %d",
						"propaufbereitung.hasStoffreparatur", AbstractDao.DB_TRUE));
			}

			// Dellenentfernung
			if (dellenentfernung) {
				listPredicates.add(String.format("%s = %d",
						"propaufbereitung.hasDellenentfernung", AbstractDao.DB_TRUE));
			}

			// Felgenreparatur
			if (felgenreparatur) {
				listPredicates.add(String.format("%s = %d",
						"propaufbereitung.hasFelgenreparatur", AbstractDao.DB_TRUE));
			}

			// Scheibenreparatur
			if (scheibenreparatur) {
				listPredicates.add(String.format("%s = %d",
						"propaufbereitung.hasScheibenreparatur", AbstractDao.DB_TRUE));
			}

		}

		return listPredicates;
	}

	public boolean isHandpolitur() {
		return handpolitur;
	}

	public void setHandpolitur(boolean handpolitur) {
		this.handpolitur = handpolitur;
	}

	public boolean isMotorreinigung() {
		return motorreinigung;
	}

	public void setMotorreinigung(boolean motorreinigung) {
		this.motorreinigung = motorreinigung;
	}

	public boolean isLederreparatur() {
		return lederreparatur;
	}

	public void setLederreparatur(boolean lederreparatur) {
		this.lederreparatur = lederreparatur;
	}

	public boolean isStoffreparatur() {
		return stoffreparatur;
	}

	public void setStoffreparatur(boolean stoffreparatur) {
		this.stoffreparatur = stoffreparatur;
	}

	public boolean isDellenentfernung() {
		return dellenentfernung;
	}

	public void setDellenentfernung(boolean dellenentfernung) {
		this.dellenentfernung = dellenentfernung;
	}

	public boolean isFelgenreparatur() {
		return felgenreparatur;
	}

	public void setFelgenreparatur(boolean felgenreparatur) {
		this.felgenreparatur = felgenreparatur;
	}

	public boolean isScheibenreparatur() {
		return scheibenreparatur;
	}

	public void setScheibenreparatur(boolean scheibenreparatur) {
		this.scheibenreparatur = scheibenreparatur;
	}

}
