/*
 * Displays a fixed German help text that describes car-wash materials and their effect on paint.
 * getInfo builds the text as HTML, and onCreate renders it into the txtInfo view after the layout
 * is set.
 */
package de.rennelin.android;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class WaschmaterialInfoActivity extends AbstractActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		setContentView(R.layout.waschmaterial_info);
		
		TextView txtInfo = (TextView) findViewById(R.id.txtInfo);        
        // Html.fromHtml turns the h4 and p markup into styled spans, so headings and paragraphs
        // appear formatted instead of showing the tags as literal text.
        txtInfo.setText(Html.fromHtml(getInfo()));		
	}
	
	/**
	 * Builds one constant HTML string: a question heading, then a heading and a paragraph for each
	 * material. It reads no state, so every call returns the same text.
	 */
	private String getInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append("<html><body>");
		sb.append("<h4>Welche Spezifikationen haben die verschiedenen Waschmaterialien?</h4>");
    	sb.append("<h4>PE-Bürsten</h4>");
    	sb.append("<p>Klassisches Waschmaterial mit guter Reinigungsleistung, jedoch besteht die Gefahr von Materialablagerungen auf der Lackoberfläche (Bürstenabrieb). Im Gegenlicht oder bei Sonnenschein sind diese als kreisförmige Spuren zu sehen. Oftmals werden diese Spuren als Kratzer wahrgenommen, können aber meist ohne Probleme auspoliert werden.</p>");
    	sb.append("<h4>Geschäumtes Polyäthylen - Schaumstoff</h4>");
    	sb.append("<p>Gute Weiterentwicklung von PE-Bürsten, kaum sichtbare Ablagerungen auf dem Lack. Um ein optimales Waschergebnis zu erzielen, wird empfohlen, das Fahrzeug mittels Hochdruck vorzureinigen.</p>");
    	sb.append("<h4>Textilmaterial</h4>");
    	sb.append("<p>Künstliches Textilgewebe für eine sanfte Autowäsche, gute Reinigungsleistung mit gleichzeitig schonender Lackbehandlung.</p>");
    	sb.append("<h4>Synthetisches Lammfell</h4>");
    	sb.append("<p>Künstlich hergestelltes Lammfell streichelt sanft die Oberflächen der Fahrzeuge. Auch die Reinigungsergebnisse können sich sehen lassen und geben dem Lack zusätzlich Glanz.</p>");
    	sb.append("<h4>Microfaser</h4>");
    	sb.append("<p>Leichtes, reinigungsstarkes Material. Sehr gute Waschergebnisse ohne sichtbare Ablagerungen auf der Lackoberfläche.</p>");
    	sb.append("</body></html>");
		return sb.toString();
	}
}
