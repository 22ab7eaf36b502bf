/*
 * Shows the daily login reward panel and grants that day's reward. The constructor lays out a
 * mirrored animated background, one plain row for each day already claimed and a highlighted row
 * for today, all driven by UserData.loginIndex. Pressing OK runs awardProcess, which updates
 * UserData, advances and saves the login index, then opens a message box. Closing that box
 * notifies the listener. The owner must call cycle and handleEvent each frame.
 */
package a5game.leidian2.ui.object;

import a5game.common.Common;
import a5game.common.MessageBox;
import a5game.common.MessageBoxDelegate;
import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.common.XTool;
import a5game.leidian2.gamestate.UserData;
import a5game.leidian2_MM.Utilities;
import a5game.lucidanimation.AnimationElement;
import a5game.lucidanimation.AnimationFile;
import a5game.motion.XAnimationSprite;
import a5game.motion.XSprite;

import android.graphics.Bitmap;

import java.util.Vector;

public class LoginAward extends XSprite implements MessageBoxDelegate, XActionListener {
	/**
	 * The four award codes line up by position with the four weights in percents and with the
	 * inner switch in awardProcess.
	 */
	public final static int AWARD_CRYSTAL = 0;
	public final static int AWARD_BOMB = 1;
	public final static int AWARD_TRANS = 2;
	public final static int AWARD_HP = 3;
	
	/**
	 * Day codes are the values UserData.loginIndex takes; every login after the seventh uses
	 * LOGIN_DAYN and the random award.
	 */
	public final static int LOGIN_DAY1 = 0;
	public final static int LOGIN_DAY2 = 1;
	public final static int LOGIN_DAY3 = 2;
	public final static int LOGIN_DAY4 = 3;
	public final static int LOGIN_DAY5 = 4;
	public final static int LOGIN_DAY6 = 5;
	public final static int LOGIN_DAY7 = 6;
	public final static int LOGIN_DAYN = 7;
	/**
	 * Tag given to the award message box so onMessageBoxClose reacts only to that box.
	 */
	public final static int LOGIN_TAG = 100;
	
	Vector<XAnimationSprite> animSet = new Vector<XAnimationSprite>();
	int[] percents = new int[]{50, 20, 20, 10};
	
	private XActionListener listener;
	XButton okBtn;
	XButtonGroup buttonGroup;
	String awardString;
	
	public LoginAward() {
		super();
		init();
		
		// Centred container: the background, frame and rows are placed relative to it, while the
		// text and button use screen coordinates on this sprite.
		XSprite bgSprite = new XSprite();
		bgSprite.setPos(Common.viewWidth >> 1, Common.viewHeight >> 1);
		addChild(bgSprite);
		
		AnimationFile bgAF = new AnimationFile();
		bgAF.load("ui/jihuo_Compose.am");
		Bitmap[] bgImgs = {XTool.createImage("ui/jihuo_Compose.png")};
		AnimationElement bgAE = new AnimationElement(bgAF, bgImgs);
		
		XAnimationSprite bgSprite0 = new XAnimationSprite(bgAE);
		bgSprite0.getAnimationElement().startAnimation(0);
		bgSprite.addChild(bgSprite0);
		animSet.addElement(bgSprite0);
		
		// 需要翻转的另一个背景
		XAnimationSprite bgSprite1 = new XAnimationSprite(bgAE);
		bgSprite1.getAnimationElement().startAnimation(0);
		bgSprite1.setScaleY(-1);
		bgSprite.addChild(bgSprite1);
		animSet.addElement(bgSprite1);
		
		// 左右框
		XSprite loginBgSprite = new XSprite("ui/loginBg.png");
		loginBgSprite.setAnchorPoint(0.5f, 0);
		loginBgSprite.setPos(0, -340 * Common.imageScale);
		bgSprite.addChild(loginBgSprite);
		
		Bitmap[] loginRectImgs = new Bitmap[]{
				XTool.createImage("ui/loginRect0.png"),
				XTool.createImage("ui/loginRect1.png")
		};
		// Row i sits at posY + (height + posDY) * i, so rows stack downward with a scaled 4-pixel
		// gap.
		float posX = 0, 
		      posY = loginBgSprite.getPosY() + 174 * Common.imageScale,
		      posDY = 4 * Common.imageScale;
		int i;
		// At loginIndex 7 this draws seven plain rows, and today's highlighted row becomes the
		// eighth.
		for(i = 0; i < UserData.loginIndex; i++) {
			XSprite oldRectSprite = new XSprite(loginRectImgs[0]);
			oldRectSprite.setAnchorPoint(0.5f, 0);
			oldRectSprite.setPos(posX, posY + (oldRectSprite.getHeight() + posDY) * i);
			bgSprite.addChild(oldRectSprite);
		}
		
		XSprite todayRectSprite = new XSprite(loginRectImgs[1]);
		todayRectSprite.setAnchorPoint(0.5f, 0);
		todayRectSprite.setPos(posX, posY + (todayRectSprite.getHeight() + posDY) * UserData.loginIndex);
		bgSprite.addChild(todayRectSprite);
		
		XSprite contentSprite = new XSprite("ui/loginWord.png");
		contentSprite.setAnchorPoint(0, 0);
		contentSprite.setPos(47 * Common.imageScale, (Common.viewHeight >> 1) - 165 * Common.imageScale);
		addChild(contentSprite);
		
		buttonGroup = new XButtonGroup();
		Bitmap go1Img = XTool.createImage("ui/go1_peek.png");
		Bitmap go2Img = XTool.createImage("ui/go2_peek.png");
		Bitmap okWordImg = XTool.createScaleNumImage("ui/shopOk.png", 1.25f);
		Bitmap[] go1Imgs = new Bitmap[]{go1Img, go2Img, go1Img};
		okBtn = XButton.createImgsButton(go1Imgs);
		okBtn.setPos((Common.viewWidth - okBtn.getWidth()) >> 1, (Common.viewHeight >> 1) + 200 * Common.imageScale);
		okBtn.setActionListener(this);
		okBtn.setLetterImg(okWordImg);
		buttonGroup.addButton(okBtn);
		addChild(okBtn);
	}
	
	/**
	 * Advances every animation in animSet and the button states; nothing moves unless the owner
	 * calls this each frame.
	 */
	public void cycle() {
		for(XAnimationSprite anim: animSet)
			anim.cycle();
		
		if(buttonGroup != null)
			buttonGroup.cycle();
	}
	
	public void setActionListener(XActionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Every press of OK grants a reward and advances the index.
	 */
	public void actionPerformed(XActionEvent e) {
		if(e.getSource() == okBtn) {
			awardProcess(UserData.loginIndex);
		}		
	}
	
	/**
	 * Example: loginIndex 2 matches LOGIN_DAY3, which adds 1000 crystals and moves the index to 3.
	 */
	private void awardProcess(int index) {
		awardString = "";
		switch(index) {
		case LOGIN_DAY1:
			awardCrystal(500);
			break;
		case LOGIN_DAY2:
			UserData.bombNum++;
			UserData.transNum++;
			awardString = "恭喜获得武装礼包，包含1个必杀道具和1个护盾道具";
			break;
		case LOGIN_DAY3:
			awardCrystal(1000);
			break;
		case LOGIN_DAY4:
			UserData.bombNum++;
			UserData.planeHp++;
			awardString = "恭喜获得战神礼包，包含1条生命和1个必杀道具";
			break;
		case LOGIN_DAY5:
			awardCrystal(1500);
			break;
		case LOGIN_DAY6:
			awardCrystal(2000);
			break;
		case LOGIN_DAY7:
			UserData.bombNum++;
			UserData.transNum++;
			UserData.planeHp++;
			awardString = "恭喜获得超级礼包，包含1条生命和1个必杀道具和1个护盾道具";
			break;
		case LOGIN_DAYN:
			int awardType = XTool.getRndIndexInPercents(percents);
			switch(awardType) {
			case AWARD_CRYSTAL:
				awardCrystal(XTool.getNextRnd(500, 1000));
				break;
			case AWARD_BOMB:
				UserData.bombNum++;
				awardString = "恭喜获得1个必杀道具";
				break;
			case AWARD_TRANS:
				UserData.transNum++;
				awardString = "恭喜获得1个护盾道具";
				break;
			case AWARD_HP:
				UserData.planeHp++;
				awardString = "恭喜获得1条生命";
				break;
			}
		}
		
		// From index 7 the increment gives 8, which is set back to 7, so the random award repeats
		// on later logins. The data is saved before the message is shown.
		UserData.loginIndex ++;
		if(UserData.loginIndex >= LOGIN_DAYN)
			UserData.loginIndex = LOGIN_DAYN;
		
		UserData.saveSmsData();
		Utilities.showMessage(awardString, this, LOGIN_TAG);
	}
	
	/**
	 * Adds to both the spendable and the lifetime totals. The thresholds are checked highest
	 * first, so each award shows at most one popup. For example, 49,500 plus 1000 gives 50,500 and
	 * shows popup 14.
	 */
	private void awardCrystal(int gold) {
		UserData.gameGold += gold;
		UserData.gameGoldTotal += gold;
		if(UserData.gameGoldTotal >= 100000)
			Utilities.showAchPop(15);
		else if(UserData.gameGoldTotal >= 50000)
			Utilities.showAchPop(14);
		else if(UserData.gameGoldTotal >= 10000)
			Utilities.showAchPop(13);
		
		awardString = "恭喜获得" + gold + "个水晶";
	}

	public void handleEvent(XMotionEvent event) {
		if(buttonGroup != null)
			buttonGroup.handleEvent(event);
	}
	
	/**
	 * The listener is called without a null check, so setActionListener must run before the award
	 * message closes.
	 */
	public void onMessageBoxClose(MessageBox msgBox) {
		if(msgBox.tag == LOGIN_TAG) {
			XActionEvent event = new XActionEvent(this);
			listener.actionPerformed(event);
		}
	}
}
