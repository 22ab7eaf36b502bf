/*
 * Parses the whole asset into anims[animation][frame][image, x, y], which AnimationElement reads
 * by index.
 */
package a5game.lucidanimation;

import a5game.common.XTool;

import java.io.IOException;
import java.util.Scanner;

/**
 * Animations read from a text asset of whole numbers: the number of animations, then for each its
 * number of frames, then for each frame the image index and the x and y of the image's top left
 * corner from the sprite, in design pixels.
 */
public class AnimationFile {
	int[][][] anims;
	
	public void load(String path) {
		try {
			Scanner in = new Scanner(XTool.openAsset(path));
			anims = new int[in.nextInt()][][];
			for(int i = 0; i < anims.length; i++) {
				// Each frame takes exactly three numbers, so a file of 1, 2 and then six numbers
				// gives one animation of two frames.
				anims[i] = new int[in.nextInt()][3];
				for(int[] frame: anims[i])
					for(int j = 0; j < frame.length; j++)
						frame[j] = in.nextInt();
			}
			in.close();
		} catch (IOException e) {
			// If the asset can't be opened, anims keeps its old value, null on a first load.
			// Malformed numbers throw out of load uncaught.
			e.printStackTrace();
		}
	}
}
