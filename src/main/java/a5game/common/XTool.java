/*
 * init records the activity and the display size and derives imageScale, which createScaleNumImage
 * then applies to every asset bitmap it loads. Reading assets goes through the stored activity, so
 * init must run first. The random helpers share one Random and give an inclusive range and a
 * weighted pick.
 */
package a5game.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class XTool {
	/** Images and positions are made for a portrait screen this wide. */
	public final static int DESIGN_WIDTH = 480;
	
	/** Reads the assets and keeps the player's data. */
	public static Activity activity;
	static Random rnd = new Random();
	
	public static void init(Activity activity, View view) {
		XTool.activity = activity;
		DisplayMetrics dm = view.getResources().getDisplayMetrics();
		Common.viewWidth = dm.widthPixels;
		Common.viewHeight = dm.heightPixels;
		// For example, a 720-pixel-wide display gives a scale of 1.5.
		Common.imageScale = (float)Common.viewWidth / DESIGN_WIDTH;
	}
	
	public static InputStream openAsset(String path) throws IOException {
		return activity.getAssets().open(path);
	}
	
	public static Bitmap createImage(String path) {
		return createScaleNumImage(path, 1);
	}
	
	/**
	 * An asset image scaled by imageScale times scale, or null when it can't be read.
	 */
	public static Bitmap createScaleNumImage(String path, float scale) {
		try {
			InputStream in = openAsset(path);
			Bitmap img = BitmapFactory.decodeStream(in);
			in.close();
			scale *= Common.imageScale;
			// Rounding keeps the sizes whole: a 33-pixel side at scale 1.5 becomes 50 pixels,
			// since 49.5 rounds up.
			return Bitmap.createScaledBitmap(img, Math.round(img.getWidth() * scale),
					Math.round(img.getHeight() * scale), true);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * An index into percents, each drawn as often as its weight against the sum. For example
	 * {50, 20, 20, 10} gives 2 one time in five.
	 */
	public static int getRndIndexInPercents(int[] percents) {
		int sum = 0;
		for(int percent: percents)
			sum += percent;
		// The draw lies in 0 to sum minus 1, so each index owns a span as wide as its weight. An
		// empty or all-zero list makes the bound 0, which Random.nextInt rejects with an
		// exception.
		int rnd = getNextRnd(0, sum - 1);
		int i = 0;
		// Zero weights are stepped over because rnd is never below 0. With {0, 5, 0}, rnd is 0 to
		// 4, passes index 0 unchanged, and stops at 1.
		while(rnd >= percents[i])
			rnd -= percents[i++];
		return i;
	}
	
	/** A number from min to max, both included. */
	public static int getNextRnd(int min, int max) {
		// nextInt needs a positive bound, so max must be at least min.
		return min + rnd.nextInt(max - min + 1);
	}
}
