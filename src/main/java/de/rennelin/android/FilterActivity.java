/*
 * Builds a settings screen that edits the shared search-filter state, held in the singletons
 * FilterUtil, FilterPkwUtil, FilterLkwUtil and FilterAufbereitungUtil. onCreate reads the top
 * category from Session. It adds that category's rows to the "speziell" container, then the
 * general rows to the "allgemein" container. Each checkbox or spinner writes its new value
 * straight into the matching singleton, so there is no save step. Materials are picked in a
 * multi-choice dialog that edits the selected-material set in place, and a summary line is redrawn
 * when OK is pressed. The layout inflater must be set before any row is built.
 */
package de.rennelin.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import de.rennelin.android.enums.EnumOberkategorie;
import de.rennelin.android.enums.EnumUnterkategorie;
import de.rennelin.android.utils.FilterAufbereitungUtil;
import de.rennelin.android.utils.FilterLkwUtil;
import de.rennelin.android.utils.FilterPkwUtil;
import de.rennelin.android.utils.FilterUtil;
import de.rennelin.android.utils.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Activity behind the filter screen; showActivity, called from the material row, is inherited from
 * AbstractActivity.
 */
public class FilterActivity extends AbstractActivity {

    /**
     * Log tag built from the class's simple name.
     */
    private static final String TAG = FilterActivity.class.getSimpleName();
    /**
     * Assigned in onCreate and used by every add*Filter method; until onCreate runs it is null, so
     * building a row earlier would throw a NullPointerException.
     */
    private LayoutInflater layoutInflater;

    /**
     * Does nothing beyond the superclass constructor and a debug log line; all setup happens in
     * onCreate.
     */
    public FilterActivity() {
        super();
        Log.d(TAG, "constructor");
    }

    /**
     * Order matters here: setContentView must come before the init methods, since they look up
     * their containers with findViewById. The inflater must be set before any row is inflated. The
     * available materials must be loaded before initPkw, because the material row immediately
     * reads that set for its summary text. The materials are loaded for every category, not only
     * for PKW.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.filter);

        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        FilterPkwUtil.getInstance().initVerfuegbareMaterialien(this);

        // The category comes from the shared Session; a value not listed here adds no special
        // rows. A null value cannot reach default, because a Java switch on a null enum throws
        // NullPointerException.
        switch (Session.getInstance().getSelectedOberkategorie()) {
            case PKWWaesche:
                initPkw();
                break;

            case LKWWaesche:
                initLkw();
                break;

            case Autoaufbereitung:
                initAufbereitung();
                break;

            default:
                break;
        }

        // The general rows go into their own container, so building them after the special rows
        // does not change where either group appears.
        initAllgemein();

        // The changed flag is raised every time the screen is created, even if the user then
        // changes nothing.
        Session.getInstance().setFilterChanged(true);
    }


    /**
     * Fills the filter_allgemein container top to bottom in call order. It starts with the
     * distance spinner, followed by the checkboxes bound to FilterUtil. The VDA row appears only
     * for PKW, and the UTA and Euroshell rows only for LKW. Because the check uses ==, a null
     * category simply skips those rows.
     */
    private void initAllgemein() {
        final LinearLayout ll = (LinearLayout) findViewById(R.id.filter_allgemein);

        addEntfernungFilter(ll);

        addBooleanFilter(ll, "Hurricane Car Gun", FilterUtil.getInstance().isHurricaneCarGun(), new HurricaneCarGunCheckedChangeListener());
        addBooleanFilter(ll, "Staubsauger vorhanden", FilterUtil.getInstance().isStaubsauger(), new StaubsaugerCheckedChangeListener());
        addBooleanFilter(ll, "Shop vorhanden", FilterUtil.getInstance().isShop(), new ShopCheckedChangeListener());

        addBooleanFilter(ll, "Wertkarten", FilterUtil.getInstance().isWertkarten(), new WertkartenCheckedChangeListener());
        addBooleanFilter(ll, "Zehnerkarten", FilterUtil.getInstance().isZehnerkarten(), new ZehnerkartenCheckedChangeListener());

        if (Session.getInstance().getSelectedOberkategorie() == EnumOberkategorie.PKWWaesche) {
            addBooleanFilter(ll, "VDA-Siegel", FilterUtil.getInstance().isVda(), new VdaCheckedChangeListener());
        }
        addBooleanFilter(ll, "ISO zertifiziert", FilterUtil.getInstance().isIso(), new IsoCheckedChangeListener());

        addBooleanFilter(ll, "Girocardzahlung möglich", FilterUtil.getInstance().isGirocard(), new GirocardCheckedChangeListener());
        addBooleanFilter(ll, "Kreditkartenzahlung möglich", FilterUtil.getInstance().isKreditkarte(), new KreditkarteCheckedChangeListener());
        addBooleanFilter(ll, "DKV-Zahlung möglich", FilterUtil.getInstance().isDkv(), new DkvCheckedChangeListener());

        if (Session.getInstance().getSelectedOberkategorie() == EnumOberkategorie.LKWWaesche) {
            addBooleanFilter(ll, "UTA-Zahlung möglich", FilterUtil.getInstance().isUta(), new UtaCheckedChangeListener());
        }

        if (Session.getInstance().getSelectedOberkategorie() == EnumOberkategorie.LKWWaesche) {
            addBooleanFilter(ll, "Euroshell-Zahlung möglich", FilterUtil.getInstance().isEuroshell(), new EuroshellCheckedChangeListener());
        }
    }


    /**
     * Fills the filter_speziell container for PKW: the material row, then the wash-height spinner,
     * then two rows shared by all PKW subcategories, then a set chosen by subcategory. The
     * subcategory is compared by calling equals on the constant, so a null subcategory falls
     * safely into the final branch.
     */
    private void initPkw() {
        final LinearLayout ll = (LinearLayout) findViewById(R.id.filter_speziell);

        addMaterialFilter(ll);

        addWaschhoeheFilter(ll);

        addBooleanFilter(ll, "Cabrio-Programm", FilterPkwUtil.getInstance().isCabrioProgramm(), new CabrioProgrammCheckedChangeListener());
        addBooleanFilter(ll, "SUV-Wäsche", FilterPkwUtil.getInstance().isSuvWaesche(), new SuvWaescheCheckedChangeListener());

        if (EnumUnterkategorie.PKWWaesche_Waschstrasse.equals(Session.getInstance().getSelectedUnterkategorie())) {
            addBooleanFilter(ll, "Manuelle Vorwäsche", FilterPkwUtil.getInstance().isManuelleVorwaesche(), new ManuelleVorwaescheCheckedChangeListener());
            addBooleanFilter(ll, "Maschinelle Vorwäsche", FilterPkwUtil.getInstance().isMaschinelleVorwaesche(), new MaschinelleVorwaescheCheckedChangeListener());
            addBooleanFilter(ll, "Unterbodenwäsche", FilterPkwUtil.getInstance().isUnterbodenwaesche(), new UnterbodenwaescheCheckedChangeListener());
            addBooleanFilter(ll, "Endkontrolle", FilterPkwUtil.getInstance().isEndkontrolle(), new EndkontrolleCheckedChangeListener());
        } else if (EnumUnterkategorie.PKWWaesche_Portalanlage.equals(Session.getInstance().getSelectedUnterkategorie())) {
            addBooleanFilter(ll, "Hochdruckreiniger vorhanden", FilterPkwUtil.getInstance().isHochdruckreiniger(), new HochdruckreinigerCheckedChangeListener());
            addBooleanFilter(ll, "Unterbodenwäsche", FilterPkwUtil.getInstance().isUnterbodenwaesche(), new UnterbodenwaescheCheckedChangeListener());
        } else if (EnumUnterkategorie.PKWWaesche_SBWaschplatz.equals(Session.getInstance().getSelectedUnterkategorie())) {
            addBooleanFilter(ll, "Motorwäsche", FilterPkwUtil.getInstance().isMotorwaesche(), new MotorwaescheCheckedChangeListener());
            addBooleanFilter(ll, "Geldwechsler", FilterPkwUtil.getInstance().isGeldwechsler(), new GeldwechslerCheckedChangeListener());
        } else { // "Alle Kategorien" oder nichts
            addBooleanFilter(ll, "Manuelle Vorwäsche", FilterPkwUtil.getInstance().isManuelleVorwaesche(), new ManuelleVorwaescheCheckedChangeListener());
            addBooleanFilter(ll, "Maschinelle Vorwäsche", FilterPkwUtil.getInstance().isMaschinelleVorwaesche(), new MaschinelleVorwaescheCheckedChangeListener());
            addBooleanFilter(ll, "Unterbodenwäsche", FilterPkwUtil.getInstance().isUnterbodenwaesche(), new UnterbodenwaescheCheckedChangeListener());
            addBooleanFilter(ll, "Endkontrolle", FilterPkwUtil.getInstance().isEndkontrolle(), new EndkontrolleCheckedChangeListener());

            addBooleanFilter(ll, "Hochdruckreiniger vorhanden", FilterPkwUtil.getInstance().isHochdruckreiniger(), new HochdruckreinigerCheckedChangeListener());
            addBooleanFilter(ll, "Motorwäsche", FilterPkwUtil.getInstance().isMotorwaesche(), new MotorwaescheCheckedChangeListener());
            addBooleanFilter(ll, "Geldwechsler", FilterPkwUtil.getInstance().isGeldwechsler(), new GeldwechslerCheckedChangeListener());
        }
    }


    /**
     * Adds the five LKW-only toggles; each one reads its starting state from FilterLkwUtil and
     * writes changes back to it.
     */
    private void initLkw() {
        final LinearLayout ll = (LinearLayout) findViewById(R.id.filter_speziell);

        addBooleanFilter(ll, "Fax-Service vorhanden", FilterLkwUtil.getInstance().isFaxService(), new FaxServiceCheckedChangeListener());
        addBooleanFilter(ll, "Imbiss vorhanden", FilterLkwUtil.getInstance().isImbiss(), new ImbissCheckedChangeListener());
        addBooleanFilter(ll, "WLAN vorhanden", FilterLkwUtil.getInstance().isWlan(), new WlanCheckedChangeListener());
        addBooleanFilter(ll, "Duschen vorhanden", FilterLkwUtil.getInstance().isDuschen(), new DuschenCheckedChangeListener());
        addBooleanFilter(ll, "Werkstatt vorhanden", FilterLkwUtil.getInstance().isWerkstatt(), new WerkstattCheckedChangeListener());
    }


    /**
     * Adds the seven Autoaufbereitung toggles, each bound to one getter and setter pair of
     * FilterAufbereitungUtil.
     */
    private void initAufbereitung() {
        final LinearLayout ll = (LinearLayout) findViewById(R.id.filter_speziell);

        addBooleanFilter(ll, "Handpolitur", FilterAufbereitungUtil.getInstance().isHandpolitur(), new HandpoliturCheckedChangeListener());
        addBooleanFilter(ll, "Motorreinigung", FilterAufbereitungUtil.getInstance().isMotorreinigung(), new MotorreinigungCheckedChangeListener());
        addBooleanFilter(ll, "Lederreparatur", FilterAufbereitungUtil.getInstance().isLederreparatur(), new LederreparaturCheckedChangeListener());
        addBooleanFilter(ll, "Stoffreparatur", FilterAufbereitungUtil.getInstance().isStoffreparatur(), new StoffreparaturCheckedChangeListener());
        addBooleanFilter(ll, "Dellenentfernung", FilterAufbereitungUtil.getInstance().isDellenentfernung(), new DellenentfernungCheckedChangeListener());
        addBooleanFilter(ll, "Felgenreparatur", FilterAufbereitungUtil.getInstance().isFelgenreparatur(), new FelgenreparaturCheckedChangeListener());
        addBooleanFilter(ll, "Scheibenreparatur", FilterAufbereitungUtil.getInstance().isScheibenreparatur(), new ScheibenreparaturCheckedChangeListener());

    }


    /**
     * Builds one checkbox row: key becomes the label text, initialChecked is the current model
     * value, and listener receives every later change. The row is appended to parent, so the order
     * of calls sets the order on screen.
     */
    private void addBooleanFilter(final ViewGroup parent, final String key, final boolean initialChecked,
                                  final OnCheckedChangeListener listener) {
        // With a null root, the layout_ attributes on the root of the inflated XML are dropped;
        // addView below then applies the parent's default layout params.
        final View view = layoutInflater.inflate(R.layout.filtercell_boolean, null);

        final TextView txtKey = (TextView) view.findViewById(R.id.txt);
        txtKey.setText(key);

        // Aktueller Wert (Checkbox ankreuzen)
        final CheckBox chk = (CheckBox) view.findViewById(R.id.chk);
        // The initial state is set before the listener is attached, so loading the current model
        // value does not fire the listener and write it back.
        chk.setChecked(initialChecked);

        // Listener setzen, damit's zukünftig dem Model kommuniziert
        chk.setOnCheckedChangeListener(listener);

        // addView appends to the end of the container, which is why rows appear in the order the
        // init methods call this.
        parent.addView(view);
    }


    /**
     * Builds the minimum wash-height spinner. Position 0 means no limit (null in the model), and
     * positions 1 to 14 stand for 160 to 290 cm in steps of 10. The same position arithmetic is
     * used here to preselect a row and in the listener to turn a position back into centimetres.
     */
    private void addWaschhoeheFilter(final ViewGroup parent) {
        final View view = layoutInflater.inflate(R.layout.filtercell_spinner, null);

        final TextView txtKey = (TextView) view.findViewById(R.id.txt);
        txtKey.setText("Waschhöhe (min.)");

        final Spinner spinner = (Spinner) view.findViewById(R.id.spin);
        spinner.setPrompt("Waschhöhe wählen");

        // Spinner einsetzen
        final List<String> items = new ArrayList<String>();

        // Hinzufuegen "Unbegrenzt" in die Drop-Down List
        items.add("Unbegrenzt");

        // The loop runs from 160 to 290 inclusive, which gives 14 entries after "Unbegrenzt", so
        // the valid positions are 0 to 14.
        for (int h = 160; h <= 290; h += 10) {
            items.add(String.format("%d %s", Integer.valueOf(h), " cm"));
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Vorauswahl berechnen
        if (FilterPkwUtil.getInstance().getWaschhoehe() != null) {
            // Turns the stored height into a position: 200 cm gives (200 - 160) / 10 + 1 = 5,
            // which is the "200" entry. The stored value is expected to be a multiple of 10
            // between 160 and 290, as the listener writes it; integer division rounds other values
            // down, so 205 also gives 5.
            final int idx = ((FilterPkwUtil.getInstance().getWaschhoehe().intValue() - 160) / 10) + 1;
            spinner.setSelection(idx);
        }

        // The listener is attached after the preselection. If it fires for the preselected row,
        // the inverse mapping writes back the same value, except that an off-grid value such as
        // 205 becomes 200.
        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final Integer waschhoehe;
                if (position == 0) {
                    waschhoehe = null;
                } else {
                    // The inverse of the preselection formula: position 5 gives (5 - 1) * 10 + 160
                    // = 200 cm.
                    waschhoehe = Integer.valueOf(((position - 1) * 10) + 160);
                }

                FilterPkwUtil.getInstance().setWaschhoehe(waschhoehe);
            }


            // Clearing the selection leaves the stored height as it was.
            public void onNothingSelected(final AdapterView<?> parent) {
                // don't care
            }
        });

        parent.addView(view);
    }


    /**
     * Dialog id passed to showDialog by the material row and matched in onCreateDialog.
     */
    private static final int DIALOG_ID__MATERIALIEN = 0;


    /**
     * Builds the material dialog when showDialog is called with DIALOG_ID__MATERIALIEN and returns
     * null for any other id. The activity caches managed dialogs per id, so the item list and
     * starting checkmarks are captured the first time the dialog opens and reused on later opens.
     */
    @Override
    protected Dialog onCreateDialog(final int id) {
        Dialog dialog = null;

        switch (id) {
            case DIALOG_ID__MATERIALIEN:
                // The available set is copied into a list and sorted so the items have a fixed
                // order. The index `which` given by the dialog is mapped back to a material
                // through this same list.
                final List<String> listVerfuegbareMaterialien = new ArrayList<String>();
                listVerfuegbareMaterialien.addAll(FilterPkwUtil.getInstance().getHashSetVerfuegbareMaterialien());
                // Uses the natural String ordering, which is case-sensitive: every uppercase
                // letter sorts before any lowercase one.
                Collections.sort(listVerfuegbareMaterialien, new Comparator<String>() {

                    public int compare(final String lhs, final String rhs) {
                        return (lhs.compareTo(rhs));
                    }
                });


                // Bool-Wahrheit fuer die Selektierung vorladen
                final boolean[] selections = new boolean[listVerfuegbareMaterialien.size()];
                // An item starts checked only if its material is already in the selected set;
                // selected names that are not in the available list get no row.
                for (int i = 0; i < listVerfuegbareMaterialien.size(); i++) {
                    if (FilterPkwUtil.getInstance().getHashSetAusgewaehlteMaterialien().contains(listVerfuegbareMaterialien.get(i))) {
                        selections[i] = true;
                    }
                }

                // OK only redraws the summary, because every check change has already been written
                // to the model by the click listener below. Closing the dialog any other way keeps
                // those changes but leaves the summary unchanged until the next OK.
                final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, final int which) {
                        refreshTxtMaterialien();
                    }
                };

                dialog = new AlertDialog.Builder(this).setTitle("Waschmaterialien wählen")
                        .setMultiChoiceItems(
                                listVerfuegbareMaterialien.toArray(new String[listVerfuegbareMaterialien.size()]), selections,
                                new DialogInterface.OnMultiChoiceClickListener() {

                                    // Adds or removes the clicked material in the set returned by
                                    // the getter. refreshTxtMaterialien reads that same getter, so
                                    // the summary reflects these edits.
                                    public void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {
                                        final Set<String> hashSet = FilterPkwUtil.getInstance().getHashSetAusgewaehlteMaterialien();
                                        if (isChecked) {
                                            hashSet.add(listVerfuegbareMaterialien.get(which));
                                        } else {
                                            hashSet.remove(listVerfuegbareMaterialien.get(which));
                                        }
                                    }
                                })  // Anschliessende Button-Funktionalitaet
                        .setPositiveButton("OK", listener).create();

                break;

            default:
                break;
        }

        // null for an unknown id.
        return dialog;
    }


    /**
     * Summary label of the material row. It is set only by addMaterialFilter, so it is non-null
     * only on the PKW screen, which is also the only screen where the material dialog can be
     * opened.
     */
    private TextView txtMaterialien;

    /**
     * Builds the material row: tapping the left area opens WaschmaterialInfoActivity, and tapping
     * the right area opens the material dialog. The label field must be assigned before the first
     * refresh.
     */
    private void addMaterialFilter(final ViewGroup parent) {
        final View view = layoutInflater.inflate(R.layout.filtercell_materialien, null);

        final View leftArea = view.findViewById(R.id.leftArea);
        final View rightArea = view.findViewById(R.id.rightArea);

        leftArea.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {
                showActivity(WaschmaterialInfoActivity.class);
            }
        });

        rightArea.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {
                showDialog(DIALOG_ID__MATERIALIEN);
            }
        });

        txtMaterialien = (TextView) view.findViewById(R.id.txtMaterialien);
        // Fills the label with the current selection before the row is shown.
        refreshTxtMaterialien();

        parent.addView(view);
    }


    /**
     * Writes the material summary. It shows "alle" when either every available material or none is
     * selected; otherwise it shows a comma-separated, sorted list of the selected names that are
     * also available. For example, with A, B and C available, selecting C and A gives "A, C",
     * while selecting none or all three gives "alle".
     */
    private void refreshTxtMaterialien() {
        final List<String> listGewaehlteMaterialien = new ArrayList<String>(FilterPkwUtil.getInstance()
                .getHashSetAusgewaehlteMaterialien());

        Collections.sort(listGewaehlteMaterialien, new Comparator<String>() {

            public int compare(final String lhs, final String rhs) {
                return (lhs.compareTo(rhs));
            }
        });

        String text = null;

        // The "all selected" test compares only the sizes of the two sets, not their contents.
        final boolean alleSelektiert = FilterPkwUtil.getInstance().getHashSetVerfuegbareMaterialien().size() == FilterPkwUtil
                .getInstance().getHashSetAusgewaehlteMaterialien().size();

        final boolean keineSelektiert = FilterPkwUtil.getInstance().getHashSetAusgewaehlteMaterialien().size() == 0;

        if (!(alleSelektiert || keineSelektiert)) {
            for (final String mat : listGewaehlteMaterialien) {
                // Selected names missing from the available set are skipped; if every selected
                // name is skipped, text stays null.
                if (FilterPkwUtil.getInstance().getHashSetVerfuegbareMaterialien().contains(mat)) {
                    if (text == null) {
                        text = mat;
                    } else {
                        text += (", " + mat);
                    }
                }
            }
        } else {
            text = "alle";
        }
        // The result is also printed to standard output before it is shown.
        System.out.println("s: " + text);
        txtMaterialien.setText(text);
    }


    // Allgemein
    private void addEntfernungFilter(final ViewGroup parent) {
        // Builds the maximum-distance spinner. Position 0 means unlimited (null in the model), and
        // positions 1 to 14 stand for 5 to 70 km in steps of 5; this method is called for every
        // category.
        final View view = layoutInflater.inflate(R.layout.filtercell_spinner, null);

        final TextView txtKey = (TextView) view.findViewById(R.id.txt);
        txtKey.setText("Max. Entfernung");

        final Spinner spinner = (Spinner) view.findViewById(R.id.spin);
        spinner.setPrompt("Max. Entfernung wählen");

        // Spinner einsetzen
        final List<String> items = new ArrayList<String>();

        // Hinzufuegen "Unbegrenzt" in die Drop-Down List
        items.add("Unbegrenzt");

        // Running from 5 to 70 inclusive in steps of 5 gives 14 entries, so the valid positions
        // are 0 to 14.
        for (int km = 5; km <= 70; km += 5) {
            items.add(String.format("%d %s", Integer.valueOf(km), " km"));
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Vorauswahl berechnen
        if (FilterUtil.getInstance().getUmkreis() != null) {
            // Turns the stored radius into a position: 25 km gives (25 - 5) / 5 + 1 = 5, which is
            // the "25" entry. Values that are not multiples of 5 are rounded down, and values
            // outside 5 to 70 fall outside the list.
            final int idx = ((FilterUtil.getInstance().getUmkreis().intValue() - 5) / 5) + 1;
            spinner.setSelection(idx);
        }

        // Attached after the preselection, for the same reason as in the wash-height spinner.
        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                final Integer umkreis;
                if (position == 0) {
                    umkreis = null;
                } else {
                    // The inverse of the preselection: position 5 gives 5 * (5 - 1) + 5 = 25 km,
                    // and position 1 gives 5 km.
                    umkreis = Integer.valueOf((5 * (position - 1)) + 5);
                }

                FilterUtil.getInstance().setUmkreis(umkreis);
            }


            // Clearing the selection leaves the stored radius unchanged.
            public void onNothingSelected(final AdapterView<?> parent) {
                // don't care
            }
        });

        parent.addView(view);
    }


    /**
     * Each listener class from here down forwards the new checkbox state to exactly one setter,
     * with no other logic. This one and those down to Euroshell write to FilterUtil.
     */
    private class HurricaneCarGunCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setHurricaneCarGun(isChecked);
        }
    }


    private class StaubsaugerCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setStaubsauger(isChecked);
        }
    }


    private class ShopCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setShop(isChecked);
        }
    }


    private class WertkartenCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setWertkarten(isChecked);
        }
    }


    private class ZehnerkartenCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setZehnerkarten(isChecked);
        }
    }


    private class VdaCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setVda(isChecked);
        }
    }


    private class IsoCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setIso(isChecked);
        }
    }


    private class GirocardCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setGirocard(isChecked);
        }
    }


    private class KreditkarteCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setKreditkarte(isChecked);
        }
    }


    private class DkvCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setDkv(isChecked);
        }
    }


    /**
     * Registered only when the category is LKWWaesche.
     */
    private class UtaCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setUta(isChecked);
        }
    }


    private class EuroshellCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterUtil.getInstance().setEuroshell(isChecked);
        }
    }

    // PKW


    private class CabrioProgrammCheckedChangeListener implements OnCheckedChangeListener {

        /**
         * The listeners from here up to Geldwechsler write to FilterPkwUtil and are used only on
         * the PKW screen.
         */
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterPkwUtil.getInstance().setCabrioProgramm(isChecked);
        }
    }


    private class SuvWaescheCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterPkwUtil.getInstance().setSuvWaesche(isChecked);
        }
    }


    private class ManuelleVorwaescheCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterPkwUtil.getInstance().setManuelleVorwaesche(isChecked);
        }
    }


    private class MaschinelleVorwaescheCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterPkwUtil.getInstance().setMaschinelleVorwaesche(isChecked);
        }
    }


    private class UnterbodenwaescheCheckedChangeListener implements OnCheckedChangeListener {

        /**
         * The same listener type serves the Unterbodenwäsche row in the Waschstrasse branch, the
         * Portalanlage branch and the fallback branch, so all three write the same field.
         */
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterPkwUtil.getInstance().setUnterbodenwaesche(isChecked);
        }
    }


    private class EndkontrolleCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterPkwUtil.getInstance().setEndkontrolle(isChecked);
        }
    }


    private class HochdruckreinigerCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterPkwUtil.getInstance().setHochdruckreiniger(isChecked);
        }
    }


    private class MotorwaescheCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterPkwUtil.getInstance().setMotorwaesche(isChecked);
        }
    }


    private class GeldwechslerCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterPkwUtil.getInstance().setGeldwechsler(isChecked);
        }
    }

    // LKW


    private class FaxServiceCheckedChangeListener implements OnCheckedChangeListener {

        /**
         * The listeners from here up to Werkstatt write to FilterLkwUtil and are used only on the
         * LKW screen.
         */
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterLkwUtil.getInstance().setFaxService(isChecked);
        }
    }


    private class ImbissCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterLkwUtil.getInstance().setImbiss(isChecked);
        }
    }


    private class WlanCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterLkwUtil.getInstance().setWlan(isChecked);
        }
    }


    private class DuschenCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterLkwUtil.getInstance().setDuschen(isChecked);
        }
    }


    private class WerkstattCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterLkwUtil.getInstance().setWerkstatt(isChecked);
        }
    }

    // Aufbereitung


    private class HandpoliturCheckedChangeListener implements OnCheckedChangeListener {

        /**
         * The listeners from here to the end of the class write to FilterAufbereitungUtil and are
         * used only on the Autoaufbereitung screen.
         */
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterAufbereitungUtil.getInstance().setHandpolitur(isChecked);
        }
    }


    private class MotorreinigungCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterAufbereitungUtil.getInstance().setMotorreinigung(isChecked);
        }
    }


    private class LederreparaturCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterAufbereitungUtil.getInstance().setLederreparatur(isChecked);
        }
    }


    private class StoffreparaturCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterAufbereitungUtil.getInstance().setStoffreparatur(isChecked);
        }
    }


    private class DellenentfernungCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterAufbereitungUtil.getInstance().setDellenentfernung(isChecked);
        }
    }


    private class FelgenreparaturCheckedChangeListener implements OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterAufbereitungUtil.getInstance().setFelgenreparatur(isChecked);
        }
    }


    private class ScheibenreparaturCheckedChangeListener implements OnCheckedChangeListener {

        /**
         * Like every listener above, it does not re-read the model, so the checkbox state it
         * receives is the value stored.
         */
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            FilterAufbereitungUtil.getInstance().setScheibenreparatur(isChecked);
        }
    }
}
