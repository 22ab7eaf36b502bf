/*
 * Hosts the game as a full-screen activity and exposes itself as a static singleton through
 * getInstance. onCreate starts the purchase SDK, puts the game view inside a frame layout, hands
 * both to XTool and records the package version in Leidian2Data. Key presses go to the game first.
 * A Back press the game does not consume asks for confirmation, then exits the game and the
 * process. onPause pauses the running game.
 */
package a5game.leidian2_MM;

import a5game.common.XTool;
import a5game.lib.pay.A5Pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class Leidian2Activity extends Activity {

	private static Leidian2Activity instance = null;
	private boolean bExited = false;
	private ProgressDialog mProgressDialog;

	/**
	 * The instance is stored at construction, so it is already set when onCreate passes it to
	 * IAP.Init.
	 */
	public Leidian2Activity() {
		instance = this;
		bExited = false;
	}

	private static Leidian2View leidian2View;
	private static FrameLayout frameLayout;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		IAP.Init(instance);
		Log.v("Activity", "----------On Create Called");
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, which is why this step comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window w = getWindow();
		w.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		frameLayout = new FrameLayout(this);
		setContentView(frameLayout);
		leidian2View = new Leidian2View(this);
		frameLayout.addView(leidian2View);										   	
		XTool.init(instance, frameLayout);
		
		// If reading the package info fails, the error is only printed and the version fields are
		// left untouched.
		try {
			PackageManager pm = getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
            Leidian2Data.versionName = pinfo.versionName;
            Leidian2Data.versionCode = pinfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }			
	}

	private void showProgressDialog() {
		// The dialog is created once and reused, and the isShowing check avoids calling show while
		// it is already visible.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing())
			mProgressDialog.show();
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
	}

	public static Leidian2Activity getInstance() {
		return instance;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		A5Pay.exit(instance);
	}

	@Override
	protected void onResume() {
		Log.v("Activity", "----------On Resume Called");
		super.onResume();
	}

	@Override
	protected void onPause() {
		Log.v("Activity", "----------On Pause Called");
		super.onPause();
		if (Leidian2View.leidian2game != null)
			Leidian2View.leidian2game.pause();
	}

	/**
	 * The bExited flag makes later calls do nothing. The first call finishes the activity, then
	 * kills the process and exits the VM.
	 */
	public final void exit() {
		if (!bExited) {
			bExited = true;
			if (!isFinishing())
				try {
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
		}
	}
	
	@Override
	public boolean onKeyDown (final int keyCode, KeyEvent event) {
		Log.v("KeyCode", String.valueOf(keyCode));
		// With no game object the method returns false and leaves the key to the system. Keys the
		// game handles return true.
		boolean result = false;
		if (Leidian2View.leidian2game != null) {
			if (!Leidian2View.leidian2game.handleKeyDown(keyCode, event)) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					AlertDialog.Builder adb = new AlertDialog.Builder(this);
					adb.setTitle("提示示");
					adb.setMessage("是否确定退出游戏");
					adb.setNegativeButton("取消消", null);
					adb.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							// The game object is exited before the activity ends the process.
							Leidian2View.leidian2game.exit();
							instance.exit();
						}
					});
					adb.show();
					result = true;
				} else
					result = super.onKeyDown(keyCode, event);
			} else
				result = true;
		}
		return result;
	}
	public final void gotoURL(String url) {
		try {
			platformRequest(url);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Always returns true. If no activity can handle the URI, startActivity throws, and gotoURL
	 * catches the exception.
	 */
	public final boolean platformRequest(String URL) {

		Uri uri = Uri.parse(URL);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
		return true;
	}
}
