/*
 * Tests LoginAward's claim step directly. setUp starts the activity so that XTool.activity exists,
 * loads the saved data and builds a panel. claim sets the day index and stands in for a press of
 * the ok button by calling actionPerformed.
 */
package a5game.leidian2.ui.object;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import a5game.common.XActionEvent;
import a5game.leidian2.gamestate.UserData;
import a5game.leidian2_MM.Leidian2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginAwardTest {
	LoginAward award;
	
	@Before
	public void setUp() {
		Robolectric.buildActivity(Leidian2Activity.class).setup();
		UserData.load();
		award = new LoginAward();
	}
	
	void claim(int index) {
		UserData.loginIndex = index;
		// An event whose source is okBtn takes the same path as a real press, without any screen
		// touch.
		award.actionPerformed(new XActionEvent(award.okBtn));
	}
	
	@Test
	public void fixedDayGrantsItsPack() {
		claim(LoginAward.LOGIN_DAY2);
		assertEquals(1, UserData.bombNum);
		assertEquals(1, UserData.transNum);
		assertEquals(2, UserData.loginIndex);
		assertEquals("恭喜获得武装礼包，包含1个必杀道具和1个护盾道具",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
	
	@Test
	public void laterDaysStayAtCapWithOneRandomAward() {
		claim(LoginAward.LOGIN_DAYN);
		assertEquals(LoginAward.LOGIN_DAYN, UserData.loginIndex);
		int awards = UserData.bombNum + UserData.transNum + UserData.planeHp;
		// Either one item counter rose or the crystals reached 500, and the sum shows exactly one
		// of the four awards was given.
		assertEquals(1, awards + (UserData.gameGold >= 500 ? 1 : 0));
	}
	
	@Test
	public void crystalsPastThresholdPopAchievement() {
		// Starting at 9600, the day's crystals lift the running total to the level that pops
		// achievement 13.
		UserData.gameGoldTotal = 9600;
		claim(LoginAward.LOGIN_DAY1);
		assertEquals("达成成就13", ShadowToast.getTextOfLatestToast());
	}
}
