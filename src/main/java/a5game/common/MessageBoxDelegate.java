/*
 * Utilities.showMessage calls this callback once the box's button is pressed.
 */
package a5game.common;

public interface MessageBoxDelegate {
	public void onMessageBoxClose(MessageBox msgBox);
}
