package a5game.lib.pay;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the maker's pay library, which can't be had here: exit only logs.
 */
public class A5Pay {
	public static void exit(Context context) {
		Log.d("A5Pay", "exit");
	}
}
