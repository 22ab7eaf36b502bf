/*
 * A cursor over one animation's frame table. startAnimation picks the table and must come before
 * nextFrame or draw. Callers keep their own frame number, step it with nextFrame and pass it to
 * draw.
 */
package a5game.lucidanimation;

import a5game.common.Common;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * One animation of an AnimationFile, drawn with the images its frames name.
 */
public class AnimationElement {
	AnimationFile file;
	Bitmap[] imgs;
	int[][] frames;
	
	public AnimationElement(AnimationFile file, Bitmap[] imgs) {
		this.file = file;
		this.imgs = imgs;
	}
	
	public void startAnimation(int index) {
		frames = file.anims[index];
	}
	
	public int nextFrame(int frame) {
		// The frame number wraps around: with 4 frames, frame 3 gives 0.
		return (frame + 1) % frames.length;
	}
	
	public void draw(Canvas canvas, int frame) {
		int[] f = frames[frame];
		canvas.drawBitmap(imgs[f[0]], f[1] * Common.imageScale, f[2] * Common.imageScale, null);
	}
}
