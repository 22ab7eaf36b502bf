/*
 * draw saves the canvas, moves it to the position, scales it vertically and lets drawSelf paint.
 * It then recurses into the children in the order they were added and restores the canvas. Each
 * child's position is therefore relative to its parent, and no transform leaks to siblings.
 * Subclasses replace drawSelf to paint something else.
 */
package a5game.motion;

import a5game.common.XTool;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Vector;

/**
 * A point on the screen, relative to its parent, with an optional image and children. The anchor
 * is the point of the image at that position, (0.5, 0.5) being its centre. It draws itself, then
 * its children, and its scale applies to both.
 */
public class XSprite {
	protected Bitmap img;
	protected float posX, posY;
	protected float anchorX, anchorY;
	protected float scaleY;
	protected Vector<XSprite> children;
	
	public XSprite() {
		init();
	}
	
	public XSprite(String path) {
		// A path whose image can't be read leaves img null, which drawSelf skips.
		this(XTool.createImage(path));
	}
	
	public XSprite(Bitmap img) {
		init();
		this.img = img;
	}
	
	/**
	 * init is public and the constructors call it; calling it again resets the anchor and scale
	 * and drops all children.
	 */
	public void init() {
		anchorX = anchorY = 0.5f;
		scaleY = 1;
		children = new Vector<XSprite>();
	}
	
	public void setPos(float x, float y) {
		posX = x;
		posY = y;
	}
	
	public float getPosY() {
		return posY;
	}
	
	public void setAnchorPoint(float x, float y) {
		anchorX = x;
		anchorY = y;
	}
	
	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}
	
	public int getWidth() {
		// getWidth and getHeight need an image and give the bitmap's size, unaffected by scaleY.
		return img.getWidth();
	}
	
	public int getHeight() {
		return img.getHeight();
	}
	
	public void addChild(XSprite child) {
		children.addElement(child);
	}
	
	public void draw(Canvas canvas) {
		canvas.save();
		canvas.translate(posX, posY);
		// Only y is scaled here; x always keeps a scale of 1.
		canvas.scale(1, scaleY);
		drawSelf(canvas);
		for(XSprite child: children)
			child.draw(canvas);
		canvas.restore();
	}
	
	protected void drawSelf(Canvas canvas) {
		if(img != null)
			canvas.drawBitmap(img, -anchorX * getWidth(), -anchorY * getHeight(), null);
	}
}
