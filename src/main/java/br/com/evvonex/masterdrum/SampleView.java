/*
 * Draws a red filled circle of radius 30 where a touch went down and keeps it until the touch is
 * lifted. onTouchEvent stores the point and the pressed flag, then invalidates so onDraw repaints.
 */
package br.com.evvonex.masterdrum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SampleView extends View {

	private boolean mPressed = false;
	private float x, y;
	private Paint p = new Paint();

	public SampleView(Context context) {
		super(context);
	}

	public SampleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		p = new Paint();
	} 
	
	@Override
	protected void onDraw(Canvas canvas) {
 
		canvas.drawColor(Color.TRANSPARENT);
		
		p.setAntiAlias(true);
		p.setColor(Color.RED);
		p.setStyle(Paint.Style.FILL);
		p.setStrokeWidth(4.5f);
		
		if (mPressed)
			canvas.drawCircle(x, y, 30, p);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getAction is compared unmasked, so only the first finger's down and the final up match,
		// and moves don't shift the circle.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			mPressed = true;

		if (event.getAction() == MotionEvent.ACTION_DOWN) { 
			  x = event.getX();	 
			  y = event.getY();
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP)
			mPressed = false;
		
		invalidate();

		return true;
	}

}
