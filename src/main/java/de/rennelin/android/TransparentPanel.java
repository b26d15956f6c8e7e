/*
 * A LinearLayout that paints a semi-transparent dark gray rounded rectangle over its full bounds
 * and then draws its children on top of it.
 */
package de.rennelin.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Halbtransparentes Panel mit abgerundeten Ecken, z.B. für die Fortschrittsanzeige über der Karte
 * oder der Liste.
 */
public class TransparentPanel extends LinearLayout {

	private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TransparentPanel(Context context) {
		super(context);
		init();
	}

	public TransparentPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Alpha 180 of 255 is about 70 % opaque, and equal RGB values of 60 give a dark gray.
		innerPaint.setARGB(180, 60, 60, 60);
		// This lets the ViewGroup do its own drawing instead of being flagged to skip it.
		setWillNotDraw(false);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		RectF rect = new RectF(0, 0, getWidth(), getHeight());
		canvas.drawRoundRect(rect, 5, 5, innerPaint);
		// The panel is painted first, so children drawn here land on top of it.
		super.dispatchDraw(canvas);
	}
}
