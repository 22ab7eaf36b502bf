package mm.purchasesdk;

/**
 * Stand-in, with Purchase: the answers the purchase SDK gives its caller.
 */
public interface PurchaseListener {
	public void onReady();
	
	public void onOrderResult(String paycode, boolean paid);
}
