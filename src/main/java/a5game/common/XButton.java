/*
 * Tracks a press followed by a release over the button's rectangle. A down inside arms the button,
 * and an up inside while armed marks a click. cycle later delivers that click to the listener, so
 * the callback runs from the game loop and not from the touch handler. The shown image follows the
 * armed state, and a letter image is centred over it.
 */
package a5game.common;

import a5game.motion.XSprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * A button of three images: normal, pressed, and a third for a disabled button. A release over the
 * button after a press on it is a click, and the listener hears it at the next cycle. The hit test
 * takes the position as the top left corner in view pixels.
 */
public class XButton extends XSprite {
	Bitmap[] imgs;
	Bitmap letterImg;
	XActionListener listener;
	boolean pressed;
	boolean clicked;
	
	public static XButton createImgsButton(Bitmap[] imgs) {
		XButton button = new XButton();
		button.imgs = imgs;
		// The button starts on the normal image, and the top left anchor makes posX and posY the
		// corner that the hit test uses.
		button.img = imgs[0];
		button.setAnchorPoint(0, 0);
		return button;
	}
	
	public void setActionListener(XActionListener listener) {
		this.listener = listener;
	}
	
	public void setLetterImg(Bitmap letterImg) {
		this.letterImg = letterImg;
	}
	
	public void handleEvent(XMotionEvent event) {
		boolean inside = event.x >= posX && event.x < posX + getWidth()
				&& event.y >= posY && event.y < posY + getHeight();
		if(event.action == MotionEvent.ACTION_DOWN)
			pressed = inside;
		else if(event.action == MotionEvent.ACTION_UP) {
			// The |= keeps a click that cycle has not yet delivered, so two clicks within one
			// cycle give one callback.
			clicked |= pressed && inside;
			pressed = false;
		}
		// Only down and up change pressed, so a move leaves the image as it was.
		img = imgs[pressed ? 1 : 0];
	}
	
	public void cycle() {
		if(clicked) {
			clicked = false;
			// The listener must be set before any click reaches this line.
			listener.actionPerformed(new XActionEvent(this));
		}
	}
	
	protected void drawSelf(Canvas canvas) {
		super.drawSelf(canvas);
		// Centring uses offsets from the sprite origin, which is the button's top left corner
		// because the anchor is 0, 0.
		canvas.drawBitmap(letterImg, (getWidth() - letterImg.getWidth()) / 2f,
				(getHeight() - letterImg.getHeight()) / 2f, null);
	}
}
