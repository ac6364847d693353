/*
 * Robolectric tests for the prank screen, reached the way a user reaches it. open() launches the
 * home screen, clicks Start, builds Player from the intent that click produced, and then takes the
 * SpiderPrankView out of the content frame. The tests read the view's frame arrays and its private
 * spider list directly, and they compare centre pixels to tell frames apart. The timer test relies
 * on SpiderPrankView.updateTimer being a static that a layout pass replaces, so it reads the old
 * instance before that pass and checks it afterwards.
 */
package com.km.prank.spider.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.km.util.AnimatedImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	/** Opens the prank screen as the home screen's Start does. */
	static SpiderPrankView open() {
		AppsScreen home = AppsScreenTest.launch();
		AppsScreenTest.click(home, "Start");
		// Building Player from the recorded intent, rather than a bare one, keeps whatever Start
		// put in the intent.
		Player player = Robolectric.buildActivity(Player.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// The view is expected to be the first child of android.R.id.content; the cast fails if
		// the layout's root is anything else.
		return (SpiderPrankView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
	}

	static int centre(Bitmap frame) {
		// The centre pixel serves as a cheap fingerprint. For example, a 40x30 frame is sampled at
		// (20, 15), and two frames count as different when those colours differ.
		return frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
	}

	@Test
	public void openShowsTheViewWithItsThreeKindsOfFrames() {
		SpiderPrankView view = open();
		for (Bitmap[] kind : new Bitmap[][] { view.spider, view.spidera, view.spiderb }) {
			assertEquals(3, kind.length);
			// Frames 0 and 1 of each kind must differ, so the animation changes visibly from one
			// step to the next.
			assertNotEquals(centre(kind[0]), centre(kind[1]));
		}
		assertNotEquals(centre(view.spider[0]), centre(view.spidera[0]));
		assertNotEquals(centre(view.spidera[0]), centre(view.spiderb[0]));
	}

	@Test
	public void tapAddsASpiderOfItsKindWhereItWasAndVibrates() {
		SpiderPrankView view = open();
		// Worked numbers: 100+102=202 and 202%3=1, which the draw check below maps to spidera;
		// 200+201=401 and 401%3=2, which maps to spiderb.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 102, 0)); // (x+y)%3 == 1
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 201, 0)); // (x+y)%3 == 2
		Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
		// 50 ms is the vibration duration the shadow recorded for the taps.
		assertEquals(50, shadowOf(vibrator).getMilliseconds());

		// Renders the whole view into an offscreen bitmap so pixels can be checked without a
		// screen.
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		// After one step, a spider sits 5 pixels below its tap and shows frame 0 (see
		// AnimatedImageTest). A match at (100, 107) with frame 0's centre colour shows it was
		// drawn there.
		assertEquals(centre(view.spidera[0]), screen.getPixel(100, 102 + 5));
		assertEquals(centre(view.spiderb[0]), screen.getPixel(200, 201 + 5));
	}

	/** Whether the timer still runs a task given to it: one whose thread died of an exception does not. */
	static boolean runs(Timer timer) throws InterruptedException {
		// The latch lets the caller wait for the timer thread without sleeping.
		CountDownLatch ran = new CountDownLatch(1);
		try {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					ran.countDown();
				}
			}, 0);
		} catch (IllegalStateException cancelled) {
			// Timer.schedule throws IllegalStateException once the timer is cancelled or its
			// thread has ended, and either case counts as not running.
			return false;
		}
		// The two-second wait bounds the check; a live timer runs a zero-delay task almost at
		// once.
		return ran.await(2, TimeUnit.SECONDS);
	}

	@Test
	public void aTapWhileTheTimerWalksTheSpidersLeavesItRunningAndALaterLayoutReplacesIt() throws Exception {
		SpiderPrankView view = open();
		CountDownLatch walking = new CountDownLatch(1), tapped = new CountDownLatch(1);
		// A spider that holds the timer's walk through the list until the tap below has landed.
		ReflectionHelpers.<List<AnimatedImage>>getField(view, "spiders").add(new AnimatedImage(view.spider, 0, 0, 0) {
			@Override
			public boolean isAnimationDone() {
				// Signals that the timer thread has entered its walk over the list, then parks it
				// there until the tap has landed.
				walking.countDown();
				try {
					tapped.await(2, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return true;
			}
		});
		// Waits until the timer thread is parked inside isAnimationDone, so the tap below adds to
		// the list in the middle of an iteration.
		assertTrue(walking.await(2, TimeUnit.SECONDS));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Releasing the latch lets the walk resume over the list the tap just changed.
		tapped.countDown();
		Timer timer = SpiderPrankView.updateTimer;
		// The timer must still run a task, which shows the concurrent tap did not end its thread
		// with an exception.
		assertTrue(runs(timer));

		// A layout pass, flushed by idling the main looper, must install a new timer and stop the
		// old one, so the old one no longer accepts tasks.
		view.requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(timer, SpiderPrankView.updateTimer);
		assertFalse(runs(timer));
	}
}
