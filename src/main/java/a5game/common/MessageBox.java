/*
 * A plain holder whose public tag can change after construction.
 */
package a5game.common;

/**
 * A message shown to the player. The tag tells the delegate which box was closed.
 */
public class MessageBox {
	public int tag;
	
	public MessageBox(int tag) {
		this.tag = tag;
	}
}
