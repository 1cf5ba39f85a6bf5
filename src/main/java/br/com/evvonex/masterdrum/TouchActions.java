/*
 * Decides whether a touch event should trigger a given pad view, remembering per pointer id the
 * last view each pointer triggered. This lets a finger sliding across pads fire once on each pad
 * it enters. A down inside the view returns true, a move returns true only when a pointer is
 * inside a view other than its remembered one, and an up clears that pointer's entry.
 */
package br.com.evvonex.masterdrum;

import android.view.MotionEvent;
import android.view.View;

public class TouchActions {
	
	/**
	 * Indexed by pointer id, so ids 0 to 3 are handled; a larger id throws and the call returns
	 * false.
	 */
	private View[] ultimaViewPointer = new View[4];	
	
	public boolean isOver(View vOver, View vParent, MotionEvent ev){
		
		boolean touchInView = false;
		
		try {
			
			final int action = ev.getAction();
			int ptrId = ev.getPointerId(0);
			
			if (ev.getPointerCount() > 1)
				ptrId = ev.getPointerId((action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
			
			switch(ev.getAction()){
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_POINTER_2_UP:
			case MotionEvent.ACTION_POINTER_3_UP:
				ultimaViewPointer[ptrId] = null;
				touchInView = false;
				break;
			default:
				final int[] locationV = { 0, 0 };
				vOver.getLocationInWindow(locationV);
				
				final int xL = locationV[0];
				final int xR = xL + vOver.getWidth();
				final int yT = locationV[1];
				final int yB = yT + vOver.getHeight();
				
				final int[] locationP = { 0, 0 };
				vParent.getLocationOnScreen(locationP);

				// A move carries every pointer, so each one is tested; other actions test the
				// pointer that acted.
				for (int i = 0; i < (action == MotionEvent.ACTION_MOVE ? ev.getPointerCount() : 1); i++) {
					if (action == MotionEvent.ACTION_MOVE)
						ptrId = ev.getPointerId(i);

					// Event coordinates are relative to vParent, so the parent's screen offset is
					// added before comparing with the view's window position; the two agree when
					// the window sits at the screen origin.
					final float x = ev.getX(ev.findPointerIndex(ptrId)) + locationP[0];
					final float y = ev.getY(ev.findPointerIndex(ptrId)) + locationP[1];
				
					boolean inside = false;
					if (xL <= x && xR >= x && yT <= y && yB >= y)
						inside = true;
				
					if (inside)
						switch (ev.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_POINTER_DOWN:
						case MotionEvent.ACTION_POINTER_2_DOWN:
						case MotionEvent.ACTION_POINTER_3_DOWN:
						
							touchInView = true;
							ultimaViewPointer[ptrId] = vOver;
							break;
						case MotionEvent.ACTION_MOVE:
							// Finger 1 sliding from pad A onto pad B makes the first move over B
							// return true and record B; later moves over B return false.
							if (ultimaViewPointer[ptrId] != vOver) {
								touchInView = true;
								ultimaViewPointer[ptrId] = vOver;
							}
							break;
					}
				}
				break;
			}
			
		} catch (Exception ex) { }
		
		return touchInView;
	}

}
