package mm.purchasesdk;

import android.content.Context;

/**
 * Stand-in for the purchase SDK, a billing service that can't be had here. It is ready at init and
 * answers every order unpaid.
 */
public class Purchase {
	private static Purchase instance;
	
	public static Purchase getInstance() {
		if(instance == null)
			instance = new Purchase();
		return instance;
	}
	
	public void setAppInfo(String appid, String appkey) {
	}
	
	public void init(Context context, PurchaseListener listener) {
		listener.onReady();
	}
	
	public void order(Context context, String paycode, int count, PurchaseListener listener) {
		// This answers at once and always unpaid, unlike the real SDK, which asks its billing
		// service first.
		listener.onOrderResult(paycode, false);
	}
}
