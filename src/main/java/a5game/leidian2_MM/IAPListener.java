/*
 * Readiness is only logged, and each order result becomes a message whose what tells paid or not.
 */
package a5game.leidian2_MM;

import android.content.Context;
import android.util.Log;

import mm.purchasesdk.PurchaseListener;

/**
 * Hands the purchase SDK's answers to the IAPHandler as messages.
 */
public class IAPListener implements PurchaseListener {
	private IAPHandler iapHandler;
	
	/**
	 * The context is not kept.
	 */
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}
	
	public void onReady() {
		Log.d("IAPListener", "计费已就绪");
	}
	
	public void onOrderResult(String paycode, boolean paid) {
		int what = paid ? IAPHandler.ORDER_PAID : IAPHandler.ORDER_FAILED;
		// obtainMessage takes a pooled Message, and sendToTarget queues it on the handler's main
		// looper, so the UI work never runs on the SDK's calling thread.
		iapHandler.obtainMessage(what, paycode).sendToTarget();
	}
}
