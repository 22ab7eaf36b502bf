/*
 * XButton calls this from its cycle after a completed click.
 */
package a5game.common;

public interface XActionListener {
	public void actionPerformed(XActionEvent e);
}
