/*
 * Keeps the player's counters and claimed day as statics, mirrored in a private preferences file
 * named UserData. load fills every field, with defaults for missing keys. saveSmsData writes all
 * of them back together. Both reach the preferences through XTool.activity, so XTool.init must run
 * first.
 */
package a5game.leidian2.gamestate;

import a5game.common.XTool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's data. load reads what saveSmsData kept at an earlier start.
 */
public class UserData {
	public static int loginIndex;
	public static int bombNum;
	public static int transNum;
	public static int planeHp;
	public static int gameGold;
	public static int gameGoldTotal;
	/** The day (yyyyMMdd) whose login award was claimed. */
	public static String loginDay;
	
	private static SharedPreferences getPrefs() {
		return XTool.activity.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	}
	
	public static void load() {
		SharedPreferences prefs = getPrefs();
		// These key names must match those in saveSmsData, or a saved value is never read back.
		loginIndex = prefs.getInt("loginIndex", 0);
		bombNum = prefs.getInt("bombNum", 0);
		transNum = prefs.getInt("transNum", 0);
		planeHp = prefs.getInt("planeHp", 0);
		gameGold = prefs.getInt("gameGold", 0);
		gameGoldTotal = prefs.getInt("gameGoldTotal", 0);
		loginDay = prefs.getString("loginDay", "");
	}
	
	public static void saveSmsData() {
		// commit writes synchronously, so a load right after it sees the new values.
		getPrefs().edit()
				.putInt("loginIndex", loginIndex)
				.putInt("bombNum", bombNum)
				.putInt("transNum", transNum)
				.putInt("planeHp", planeHp)
				.putInt("gameGold", gameGold)
				.putInt("gameGoldTotal", gameGoldTotal)
				.putString("loginDay", loginDay)
				.commit();
	}
}
