package com.km.prank.spider.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	/** Opens the prank screen as the home screen's Start does. */
	static SpiderPrankView open() {
		AppsScreen home = AppsScreenTest.launch();
		AppsScreenTest.click(home, "Start");
		Player player = Robolectric.buildActivity(Player.class, shadowOf(home).getNextStartedActivity()).setup().get();
		return (SpiderPrankView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
	}

	static int centre(Bitmap frame) {
		return frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
	}

	@Test
	public void openShowsTheViewWithItsThreeKindsOfFrames() {
		SpiderPrankView view = open();
		for (Bitmap[] kind : new Bitmap[][] { view.spider, view.spidera, view.spiderb }) {
			assertEquals(3, kind.length);
			assertNotEquals(centre(kind[0]), centre(kind[1]));
		}
		assertNotEquals(centre(view.spider[0]), centre(view.spidera[0]));
		assertNotEquals(centre(view.spidera[0]), centre(view.spiderb[0]));
	}

	@Test
	public void tapAddsASpiderOfItsKindWhereItWasAndVibrates() {
		SpiderPrankView view = open();
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 102, 0)); // (x+y)%3 == 1
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 201, 0)); // (x+y)%3 == 2
		Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(50, shadowOf(vibrator).getMilliseconds());

		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		assertEquals(centre(view.spidera[0]), screen.getPixel(100, 102 + 5));
		assertEquals(centre(view.spiderb[0]), screen.getPixel(200, 201 + 5));
	}
}
