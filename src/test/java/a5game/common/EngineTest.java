/*
 * Robolectric tests of the weighted draw and the button's click rule, run without a device.
 */
package a5game.common;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	int clicks;
	
	@Test
	public void weightedDrawSkipsZeroWeights() {
		// Repeating the draw makes it very likely that each of the five possible values is tried.
		for(int i = 0; i < 100; i++)
			assertEquals(1, XTool.getRndIndexInPercents(new int[]{0, 5, 0}));
	}
	
	void touch(XButton button, int action, float x) {
		// Every touch is at y 5, inside the 10-pixel-high button, so only x decides the hit.
		button.handleEvent(new XMotionEvent(MotionEvent.obtain(0, 0, action, x, 5, 0)));
	}
	
	@Test
	public void clickIsPressAndReleaseInside() {
		Bitmap img = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		XButton button = XButton.createImgsButton(new Bitmap[]{img, img, img});
		button.setActionListener(new XActionListener() {
			public void actionPerformed(XActionEvent e) {
				clicks++;
			}
		});
		touch(button, MotionEvent.ACTION_DOWN, 5);
		// Releasing at x 15 falls outside the 10-pixel button, so the press ends without a click.
		touch(button, MotionEvent.ACTION_UP, 15);
		// The listener runs only in cycle, so the count is checked after it.
		button.cycle();
		assertEquals(0, clicks);
		touch(button, MotionEvent.ACTION_DOWN, 5);
		touch(button, MotionEvent.ACTION_UP, 5);
		button.cycle();
		assertEquals(1, clicks);
	}
}
