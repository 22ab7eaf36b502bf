/*
 * Forwards each touch and each cycle to every added button in the order added, so overlapping
 * buttons all see the same touch.
 */
package a5game.common;

import java.util.Vector;

public class XButtonGroup {
	Vector<XButton> buttons = new Vector<XButton>();
	
	public void addButton(XButton button) {
		buttons.addElement(button);
	}
	
	public void cycle() {
		for(XButton button: buttons)
			button.cycle();
	}
	
	public void handleEvent(XMotionEvent event) {
		for(XButton button: buttons)
			button.handleEvent(event);
	}
}
