/*
 * Drives the whole activity under Robolectric. start builds and resumes it, takes the game the
 * view published, and runs one frame, so the first cycle loads data and opens the login panel.
 * tick advances the main looper by one frame, running the view's loop and any handler messages
 * that are due. touch sends a down and then an up to the game view, and touchOk aims them at the
 * panel's ok button.
 */
package a5game.leidian2_MM;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import a5game.common.Common;
import a5game.leidian2.gamestate.UserData;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Leidian2ActivityTest {
	ActivityController<Leidian2Activity> controller;
	Leidian2Activity activity;
	Leidian2Game game;
	
	@Before
	public void start() {
		controller = Robolectric.buildActivity(Leidian2Activity.class).setup();
		activity = controller.get();
		game = Leidian2View.leidian2game;
		// One tick lets the first posted run happen, which is when the game starts.
		tick();
	}
	
	void tick() {
		// Idling the main looper for one frame time runs the posted loop once, plus any other
		// queued work due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Leidian2View.FRAME_TIME));
	}
	
	View gameView() {
		// The first child of the content root is taken as a container whose first child is the
		// game view; startShowsLoginAward checks this.
		ViewGroup frame = (ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
		return frame.getChildAt(0);
	}
	
	void touch(float x, float y) {
		gameView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		gameView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}
	
	void touchOk() {
		// The ok button is taken to sit 210 design pixels below the screen centre, scaled like the
		// images.
		touch(Common.viewWidth / 2, Common.viewHeight / 2 + 210 * Common.imageScale);
	}
	
	@Test
	public void startShowsLoginAward() {
		assertTrue(gameView() instanceof Leidian2View);
		assertEquals("1.0", Leidian2Data.versionName);
		assertNotNull(game.loginAward);
	}
	
	@Test
	public void okClaimsTheDayOnce() {
		// The tick after the touch lets a game cycle run before the result is checked.
		touchOk();
		tick();
		assertEquals(500, UserData.gameGold);
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("恭喜获得500个水晶", shadowOf(box).getMessage());
		// Closing the message box must also close the panel, which is checked after a tick.
		box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		tick();
		assertNull(game.loginAward);
		// Running start again rebuilds the activity on the same saved data, so the day's claim is
		// remembered and no panel opens.
		start();
		assertEquals(1, UserData.loginIndex);
		assertNull(game.loginAward);
	}
	
	@Test
	public void backAsksAndCancelKeepsPlaying() {
		// Back opens a confirmation dialog, and its negative button must leave the game running.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否确定退出游戏", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		tick();
		assertFalse(dialog.isShowing());
		assertFalse(game.exited);
	}
	
	@Test
	public void pausedGameComesBackAtTouch() {
		touchOk();
		controller.pause();
		// While paused, cycles do nothing, so the click on ok is not yet delivered and no claim is
		// made.
		tick();
		assertEquals(0, UserData.loginIndex);
		controller.resume();
		// resume alone does not unpause the game; this touch does. It misses the ok button, yet
		// the claim still happens, so the click made before the pause is kept and delivered once
		// cycles run again.
		touch(0, 0);
		tick();
		assertEquals(1, UserData.loginIndex);
	}
	
	@Test
	public void orderFailsUnpaid() {
		// Purchase as built here answers unpaid, and the tick runs the handler message that shows
		// the toast.
		IAP.order("30000001");
		tick();
		assertEquals("购买失败：30000001", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void paidOrderShowsSuccess() {
		// A subclass of Purchase that answers paid replaces the default one.
		IAP.purchase = new Purchase() {
			public void order(Context context, String paycode, int count, PurchaseListener listener) {
				listener.onOrderResult(paycode, true);
			}
		};
		IAP.order("30000001");
		tick();
		assertEquals("购买成功：30000001", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void gotoURLStartsView() {
		// Nothing handles the intent here; the shadow only records it as started.
		activity.gotoURL("http://localhost/");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost/", intent.getDataString());
	}
	
	@Test
	public void destroyExitsPay() {
		controller.pause().stop().destroy();
		// Destroying the activity must reach A5Pay.exit, seen here through its log line.
		assertFalse(ShadowLog.getLogsForTag("A5Pay").isEmpty());
	}
}
