/*
 * Receives the order results that IAPListener posts. Being bound to the main looper, it shows a
 * short toast on the UI thread whichever thread sent the message.
 */
package a5game.leidian2_MM;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows the player each order's result on the UI thread. The message's obj is the paycode.
 */
public class IAPHandler extends Handler {
	public final static int ORDER_PAID = 1;
	public final static int ORDER_FAILED = 2;
	private Activity activity;
	
	public IAPHandler(Activity activity) {
		super(activity.getMainLooper());
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Any what other than ORDER_PAID, not only ORDER_FAILED, gets the failure text.
		String result = msg.what == ORDER_PAID ? "购买成功：" : "购买失败：";
		Toast.makeText(activity, result + msg.obj, Toast.LENGTH_SHORT).show();
	}
}
