/*
 * Launcher step that applies AppTheme before super.onCreate, starts SmwFirstActivity at once, and
 * finishes so it leaves no back-stack entry.
 */
package com.j2.j3.samsung.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SmwSplashScreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(SmwSplashScreen.this,SmwFirstActivity.class);
		startActivity(intent);
		finish();
	}
}
