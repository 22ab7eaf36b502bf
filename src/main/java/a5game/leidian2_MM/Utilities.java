/*
 * Dialog and toast helpers built on XTool.activity, so XTool.init must run first.
 */
package a5game.leidian2_MM;

import a5game.common.MessageBox;
import a5game.common.MessageBoxDelegate;
import a5game.common.XTool;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class Utilities {
	/**
	 * Shows text in a box that closes only through its button, which tells the delegate.
	 */
	public static void showMessage(String text, final MessageBoxDelegate delegate, int tag) {
		// The box made here only carries the tag back to the delegate. Nothing is returned to the
		// caller.
		final MessageBox msgBox = new MessageBox(tag);
		AlertDialog.Builder adb = new AlertDialog.Builder(XTool.activity);
		adb.setMessage(text);
		adb.setCancelable(false);
		adb.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// The delegate runs on the UI thread when the button is pressed, and the dialog
				// then dismisses itself.
				delegate.onMessageBoxClose(msgBox);
			}
		});
		adb.show();
	}
	
	public static void showAchPop(int id) {
		Toast.makeText(XTool.activity, "达成成就" + id, Toast.LENGTH_SHORT).show();
	}
}
