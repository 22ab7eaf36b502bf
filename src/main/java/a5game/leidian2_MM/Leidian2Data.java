/*
 * Static version fields, null and 0 until the activity records them.
 */
package a5game.leidian2_MM;

/**
 * The installed version, which Leidian2Activity records at start.
 */
public class Leidian2Data {
	public static String versionName;
	public static int versionCode;
}
