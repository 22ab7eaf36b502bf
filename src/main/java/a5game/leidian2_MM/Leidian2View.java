/*
 * Owns one game, also published as leidian2game for other code to reach. It drives the game with a
 * Runnable posted to the view's own message queue.
 */
package a5game.leidian2_MM;

import a5game.common.XMotionEvent;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Runs the game on the UI thread while the view is shown: cycles and redraws it every
 * FRAME_TIME ms until it exits, and hands it each touch.
 */
public class Leidian2View extends View implements Runnable {
	public final static int FRAME_TIME = 50;
	public static Leidian2Game leidian2game;
	private Leidian2Game game;
	
	public Leidian2View(Context context) {
		super(context);
		game = leidian2game = new Leidian2Game();
		// post queues the first run, and each run requeues itself, so the loop lasts until the
		// game has exited.
		post(this);
	}
	
	public void run() {
		if(game.exited)
			return;
		game.cycle();
		// invalidate only asks for a later onDraw, so drawing follows the cycle.
		invalidate();
		postDelayed(this, FRAME_TIME);
	}
	
	protected void onDraw(Canvas canvas) {
		game.draw(canvas);
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		game.handleEvent(new XMotionEvent(event));
		// Returning true keeps the gesture coming, so the up after a down still arrives.
		return true;
	}
}
