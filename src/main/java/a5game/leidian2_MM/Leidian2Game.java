/*
 * cycle runs a start-once step and then advances the login award panel while it is open. draw
 * clears to black and paints the panel. Touches resume the game and go to the panel. The panel
 * reports its close through actionPerformed, which drops it, so later cycles, draws and touches
 * skip it.
 */
package a5game.leidian2_MM;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XMotionEvent;
import a5game.leidian2.gamestate.UserData;
import a5game.leidian2.ui.object.LoginAward;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The game Leidian2View runs. Its first cycle, after XTool.init, loads the UserData and shows the
 * LoginAward panel on a day whose award is not yet claimed.
 */
public class Leidian2Game implements XActionListener {
	LoginAward loginAward;
	boolean started;
	boolean paused;
	boolean exited;
	
	public void cycle() {
		// Because this returns before the start check, a game paused before its first cycle loads
		// no data until a touch resumes it.
		if(paused)
			return;
		if(!started)
			start();
		if(loginAward != null)
			loginAward.cycle();
	}
	
	private void start() {
		started = true;
		UserData.load();
		// SimpleDateFormat uses the default time zone, so the day turns at local midnight.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		if(!today.equals(UserData.loginDay)) {
			// Kept only by the saveSmsData of a claimed award, so an unclaimed day asks again.
			UserData.loginDay = today;
			loginAward = new LoginAward();
			// The game listens to the panel so that actionPerformed hears the close.
			loginAward.setActionListener(this);
		}
	}
	
	public void draw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		if(loginAward != null)
			loginAward.draw(canvas);
	}
	
	/** A touch also brings a paused game back. */
	public void handleEvent(XMotionEvent event) {
		paused = false;
		if(loginAward != null)
			loginAward.handleEvent(event);
	}
	
	/** The game uses no key, so each one goes on to the activity. */
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
	
	public void pause() {
		paused = true;
	}
	
	public void exit() {
		exited = true;
	}
	
	/** The panel tells that its message box was closed: the panel closes too. */
	public void actionPerformed(XActionEvent e) {
		// The identity test ignores events from any other source.
		if(e.getSource() == loginAward)
			loginAward = null;
	}
}
