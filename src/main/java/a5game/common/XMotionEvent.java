/*
 * Copies only the masked action and the first pointer's coordinates, dropping the pointer index
 * bits and any other pointers.
 */
package a5game.common;

import android.view.MotionEvent;

/**
 * A touch handed to the game: the MotionEvent action and the point in view pixels.
 */
public class XMotionEvent {
	public int action;
	public float x, y;
	
	public XMotionEvent(MotionEvent event) {
		action = event.getActionMasked();
		x = event.getX();
		y = event.getY();
	}
}
