/*
 * Wraps the object that fired an action, so listeners can tell sources apart by identity.
 */
package a5game.common;

public class XActionEvent {
	private Object source;
	
	public XActionEvent(Object source) {
		this.source = source;
	}
	
	public Object getSource() {
		return source;
	}
}
