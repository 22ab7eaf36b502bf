/*
 * Gets position, scale and children from XSprite, but draws the element's current frame instead of
 * an image.
 */
package a5game.motion;

import a5game.lucidanimation.AnimationElement;

import android.graphics.Canvas;

/**
 * Plays an AnimationElement, one frame a cycle. Sprites that share an element each keep their own
 * frame.
 */
public class XAnimationSprite extends XSprite {
	AnimationElement element;
	int frame;
	
	public XAnimationSprite(AnimationElement element) {
		this.element = element;
	}
	
	public AnimationElement getAnimationElement() {
		return element;
	}
	
	/**
	 * frame starts at 0, and the element must have started an animation before the first cycle.
	 */
	public void cycle() {
		frame = element.nextFrame(frame);
	}
	
	protected void drawSelf(Canvas canvas) {
		element.draw(canvas, frame);
	}
}
