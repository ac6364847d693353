/*
 * Robolectric tests for the launcher's home screen, AppsScreen. Each test starts the screen
 * through launch(), which first checks that the launcher intent resolves to that class, then
 * inspects the ad WebView or clicks buttons by their text. The tests cover cookie clearing and the
 * ad page load at start, how the WebView client routes web and non-web links, and how Start and
 * Exit close the screen. PlayerTest and AppWallTest share click(), so its exactly-one-match rule
 * applies to them too.
 */
package com.km.prank.spider.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.km.prank.spider.R;
import com.rennero.adclient.Rennero;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppsScreenTest {

	/** Starts the home screen the way the launcher does: from the package's launcher intent. */
	static AppsScreen launch() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		// The launcher intent comes from the manifest, so checking its component pins AppsScreen
		// as the launch activity; if another activity is made the launcher, the tests fail here
		// first.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(AppsScreen.class.getName(), intent.getComponent().getClassName());
		// setup() runs the activity through its lifecycle until it is visible, so everything the
		// screen does in those callbacks has happened before a test looks.
		return Robolectric.buildActivity(AppsScreen.class, intent).setup().get();
	}

	public static void click(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Exactly one matching view is required, so a label that appears twice or not at all fails
		// the test instead of clicking the wrong view.
		assertEquals(1, found.size());
		found.get(0).performClick();
	}

	@Test
	public void launchClearsCookiesAndLoadsTheAdPage() {
		// A cookie is set before launch so that the hasCookies check proves the screen removed it,
		// rather than finding a store that was already empty.
		CookieManager.getInstance().setCookie("http://example.com", "a=b");
		AppsScreen activity = launch();
		WebView web = activity.findViewById(R.id.homewebad);
		assertFalse(CookieManager.getInstance().hasCookies());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// The expected page is the current value of Rennero.backURL, a mutable static, so any code
		// that reassigns it changes this expectation as well.
		assertEquals(Rennero.backURL, shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void webLinksStayOtherSchemesOpenOutsideOrClose() {
		AppsScreen activity = launch();
		WebView web = activity.findViewById(R.id.homewebad);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// A false return means the WebView loads the https link itself, and no activity is
		// started.
		assertFalse(client.shouldOverrideUrlLoading(web, "https://example.com/a"));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A non-web scheme is handed off as a browsable VIEW intent carrying the same URI, and the
		// home screen stays open after the hand-off.
		assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=x"));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
		assertEquals(Uri.parse("market://details?id=x"), view.getData());
		assertFalse(activity.isFinishing());

		// With checkActivities on, starting an intent that no activity resolves throws, which
		// drives the screen's fallback: a toast, then finish.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=y"));
		assertEquals("Not supported on your device.", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startOpensThePrankAndCloses() {
		AppsScreen activity = launch();
		click(activity, "Start");
		// Start launches Player and also finishes the home screen.
		assertEquals(Player.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitClosesWithoutStartingAnything() {
		AppsScreen activity = launch();
		click(activity, "Exit");
		assertTrue(activity.isFinishing());
		// A null next intent shows that Exit only finishes and starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
