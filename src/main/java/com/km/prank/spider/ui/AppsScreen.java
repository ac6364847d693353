/*
 * Shows a full-screen web page in a WebView, with layout buttons that either open the Player
 * screen or close this one. Web links load inside the WebView, any other URL scheme is handed to
 * the system as a browsable VIEW intent, and cookies are cleared before the page loads.
 */
package com.km.prank.spider.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.rennero.adclient.Rennero;
import com.km.prank.spider.R;

public class AppsScreen extends Activity {
	
	private static final String TAG="KM";
	
	public static boolean playing = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		
		WebView myWebView = findViewById(R.id.homewebad);
		
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Starts true so a non-web link is kept out of the WebView whether or not the
				// intent launches; only URLs starting with "http", which covers https, fall
				// through to load in place.
				boolean override =true;
				if ( url.startsWith("http")           || 
					 url.startsWith("https")     ) {
						override= false;
				} else {
					try {
						  Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						  i.addCategory(Intent.CATEGORY_BROWSABLE);
						  i.setComponent(null);
						  startActivity(i);
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(AppsScreen.this, "Not supported on your device.", 1000).show();
						// If no app handles the scheme, the user sees a toast and this screen
						// closes.
						finish();
					}
				}
				return override;
			}
		});

		try {
			// Clears all stored cookies before the first load; any failure just leaves existing
			// cookies in place.
			CookieSyncManager.createInstance(this);
			CookieManager cm = CookieManager.getInstance();
			cm.removeAllCookie();
		} catch (Throwable th) {
			// Clearing cookies is best effort; failures are ignored.
		}
	 
		myWebView.getSettings().setJavaScriptEnabled(true);
	       
		// A scale of 1 makes the page start fully zoomed out, so a wide page fits the screen
		// width.
		myWebView.setInitialScale(1);
		myWebView.setBackgroundColor(Color.TRANSPARENT);

		// Here we actually load the URL for the ad:
		myWebView.loadUrl(Rennero.backURL);
	}
	
	/**
	 * Takes a View so it can serve as a click handler; finishing after startActivity means Back
	 * from Player does not return here.
	 */
	public void onApp(View v) {
		startActivity(new Intent(this, Player.class));
		finish();
	}
	
	public void onExit(View v) {
		finish();
	}
	
	
}
