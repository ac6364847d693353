/*
 * Shows a web ad wall in a WebView, with a progress dialog until the first page finishes. The load
 * URL is a static server address plus a random query value. Web links load in place, while other
 * schemes are sent to the system as browsable VIEW intents and the activity closes.
 * initialLoadFinished, set by onPageFinished, decides what a load error does: before the first
 * finished page it hides the view and closes the screen, and later it is only logged.
 */
package com.rennero.adclient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.km.prank.spider.R;

import java.util.Random;

public class AppWall extends Activity {

	/**
	 * Public and non-final, so other code can point the wall at a different server before this
	 * activity is created.
	 */
	public static String URL_SERVER = "http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID";

	protected static final String TAG = "KM";
	/**
	 * Stays false until the first onPageFinished, separating a failed initial load from errors on
	 * later pages.
	 */
	private boolean initialLoadFinished = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.appwall);

		WebView adWebView = findViewById(R.id.adWebView);

		adWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean override = true;

				Log.d(TAG, "URL: " + url);

				if (url.startsWith("http") || url.startsWith("https")) {
					override = false;
				} else {
					try {
						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse(url));
						i.addCategory(Intent.CATEGORY_BROWSABLE);
						i.setComponent(null);
						startActivity(i);
						// Finishing here and in the catch block closes the wall whether or not the
						// hand-off succeeds.
						finish();
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(AppWall.this,
								"Not supported on your device.", 1000).show();
						finish();
					}
				}
				// Returning true keeps non-web links out of the WebView.
				return override;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Log.i(TAG, "WebView failed to load. Error code:" + errorCode);
				if (!initialLoadFinished) {
					view.setVisibility(View.INVISIBLE);
					hideProgress();
					super.onReceivedError(view, errorCode, description,
							failingUrl);
					finish();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.d(TAG, "WebView onPageFinished");
				// Fires for every finished page, so hideProgress checks isShowing before
				// dismissing.
				hideProgress();
				initialLoadFinished = true;
			}
		});

		// Appends a value in 0..9999, e.g. "&random=4821", so repeated opens request differing
		// URLs.
		String myURL = URL_SERVER + "&random=" + (new Random().nextInt(10000));

		adWebView.getSettings().setJavaScriptEnabled(true);

		adWebView.setInitialScale(1);
		adWebView.setBackgroundColor(Color.TRANSPARENT);

		// Here we actually load the URL for the ad:
		adWebView.loadUrl(myURL);
		// loadUrl returns before the page loads, so the dialog shown here is hidden later by
		// onPageFinished or onReceivedError.
		showProgress();

	}

	/**
	 * Created on first show and reused afterwards; onPause dismisses it so it is not left showing
	 * when the activity leaves the foreground.
	 */
	private ProgressDialog progress;

	private void showProgress() {
		if (progress == null) {
			progress = new ProgressDialog(this);
			progress.setMessage("Loading...");
		}
		progress.show();
	}

	private void hideProgress() {
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		hideProgress();
	}

	public void onClose(View v) {
		finish();
	}

}
