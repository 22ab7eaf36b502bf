/*
 * Wraps the purchase SDK. Init runs at startup: it builds the handler and listener, registers the
 * app credentials and starts SDK initialisation. order then buys one unit of a pay code through
 * the same listener.
 */
package a5game.leidian2_MM;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import mm.purchasesdk.Purchase;

public class IAP {

	public static Purchase purchase = null;
	// 应用编号，对应的是后台管理平台中具体游戏的应用编号，可在相关信息页面中看到
	private static final String appid = "YOUR_APP_ID";
	// 应用密钥，对应的是后台管理平台中具体游戏的应用密钥，可在相关信息页面中看到
	private static final String appkey = "YOUR_APP_KEY";

	private static IAPListener mListener;

	// 初始化函数，需在程序启动时进行初始化
	public  static void Init (Context context) {
		Log.d("初始化","初始化");
		
        // The context is cast to Activity, so Init must be given an Activity.
        IAPHandler iapHandler = new IAPHandler((Activity)context);
        mListener = new IAPListener(context, iapHandler);
		// 创建 SDK 实例
		purchase = Purchase.getInstance();
		try {
			// 设置商户参数
			purchase.setAppInfo(appid, appkey);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// A separate try block lets init still run if setAppInfo throws.
		try {
			// 启动初始化
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Log.d("初始化完成","初始化完成");
        
	}

	public static void order (String paycode) {
		Leidian2Activity leidian2Activity = Leidian2Activity.getInstance();
		// If Init has not run, the order is only logged and dropped.
		if (purchase == null) {
			Log.d("初始化失败order","初始化失败order");
		}else{
			// 进行计费点购买
			Log.d("发送购买短信","发送购买短信");
			purchase.order(leidian2Activity, paycode, 1, mListener);
			Log.d("发送购买短信完毕","发送购买短信完毕");
		}
	}
}
