/*
 * Robolectric tests for the ad network's full-screen app wall. Each test opens a fresh activity
 * through open(), which runs the lifecycle and returns the controller so a test can drive it
 * further. web() and client() reach the WebView and the client installed on it, so tests can call
 * the client's callbacks directly instead of loading real pages. The tests cover the untitled
 * window and the progress dialog at start, the random number added to the wall's address, a load
 * error that closes the wall only before the first page finishes, link routing, and the Close
 * button.
 */
package com.rennero.adclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.km.prank.spider.R;
import com.km.prank.spider.ui.AppsScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {

	static ActivityController<AppWall> open() {
		// Starting without an intent shows the wall needs no extras to load.
		return Robolectric.buildActivity(AppWall.class).setup();
	}

	static WebView web(AppWall wall) {
		return wall.findViewById(R.id.adWebView);
	}

	static WebViewClient client(AppWall wall) {
		return shadowOf(web(wall)).getWebViewClient();
	}

	@Test
	public void openLoadsTheWallUntitledWithAProgressDialog() {
		AppWall wall = open().get();
		assertTrue(wall.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue(web(wall).getSettings().getJavaScriptEnabled());
		String url = shadowOf(web(wall)).getLastLoadedUrl();
		String prefix = AppWall.URL_SERVER + "&random=";
		assertTrue(url.startsWith(prefix));
		// The suffix must parse as an int from 0 to 9999; for example, ...&random=4821 passes, and
		// a non-numeric suffix makes parseInt fail the test.
		int random = Integer.parseInt(url.substring(prefix.length()));
		assertTrue(random >= 0 && random < 10000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The progress dialog is already showing at start; the next test shows it closes once a
		// page finishes.
		assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
		assertEquals("Loading...", shadowOf((ProgressDialog) dialog).getMessage());
	}

	@Test
	public void errorBeforeTheFirstPageClosesThePageLoadedHidesTheDialog() {
		AppWall failed = open().get();
		// The error arrives before any page has finished, so the wall hides its WebView, dismisses
		// the dialog and finishes.
		client(failed).onReceivedError(web(failed), -2, "host lookup", "http://x");
		assertEquals(View.INVISIBLE, web(failed).getVisibility());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(failed.isFinishing());

		// A second, separate wall shows the other order: after onPageFinished the dialog is gone,
		// and a later error no longer closes the activity.
		AppWall wall = open().get();
		client(wall).onPageFinished(web(wall), "http://x");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		client(wall).onReceivedError(web(wall), -2, "host lookup", "http://x");
		assertFalse(wall.isFinishing());
	}

	@Test
	public void webLinksStayOtherSchemesOpenOutsideAndClose() {
		AppWall wall = open().get();
		assertFalse(client(wall).shouldOverrideUrlLoading(web(wall), "https://example.com/a"));
		assertNull(shadowOf(wall).getNextStartedActivity());
		assertFalse(wall.isFinishing());

		assertTrue(client(wall).shouldOverrideUrlLoading(web(wall), "market://details?id=x"));
		Intent view = shadowOf(wall).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
		assertEquals(Uri.parse("market://details?id=x"), view.getData());
		// Unlike the home screen, the wall finishes after it hands a non-web link to another app.
		assertTrue(wall.isFinishing());

		// A fresh wall is used because the first one is already finishing.
		AppWall unsupported = open().get();
		// checkActivities makes an unresolvable intent throw, so the wall falls back to the toast
		// and still finishes.
		shadowOf(unsupported.getApplication()).checkActivities(true);
		assertTrue(client(unsupported).shouldOverrideUrlLoading(web(unsupported), "market://details?id=y"));
		assertEquals("Not supported on your device.", ShadowToast.getTextOfLatestToast());
		assertTrue(unsupported.isFinishing());
	}

	@Test
	public void closeButtonClosesAndLeavingHidesTheDialog() {
		ActivityController<AppWall> controller = open();
		AppWall wall = controller.get();
		// Close is found by its text through the shared helper, so that label must appear exactly
		// once in the wall's window.
		AppsScreenTest.click(wall, "Close");
		assertTrue(wall.isFinishing());

		// Finishing alone leaves the dialog showing here; only the pause that follows, driven
		// through the controller, hides it.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		controller.pause();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
