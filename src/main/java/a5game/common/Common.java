/*
 * Static view size in pixels and imageScale; until init runs, the sizes stay 0 and the scale stays
 * 1.
 */
package a5game.common;

/**
 * Screen values the engine shares. XTool.init sets them.
 */
public class Common {
	public static int viewWidth;
	public static int viewHeight;
	/** View width over the design width, for images and positions drawn at design size. */
	public static float imageScale = 1;
}
