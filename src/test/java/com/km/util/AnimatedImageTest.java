/*
 * Checks AnimatedImage's step rule with three 1x1 frames, starting at x 7, y 0, height 20. Each
 * getNextDisplay call returns the next frame in the cycle and moves y down by 5, while x stays the
 * same.
 */
package com.km.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatedImageTest {

	@Test
	public void eachFrameIsTheNextImageFivePixelsLowerUntilPastTheHeight() {
		Bitmap[] frames = new Bitmap[3];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		}
		AnimatedImage image = new AnimatedImage(frames, 7, 0, 20);
		// Four steps wrap the cycle: frames 0, 1, 2, 0 at y 5, 10, 15, 20.
		for (int i = 0; i < 4; i++) {
			assertFalse(image.isAnimationDone());
			assertSame(frames[i % 3], image.getNextDisplay());
			assertEquals(5 * (i + 1), image.getY());
			assertEquals(7, image.getX());
		}
		assertFalse(image.isAnimationDone()); // y == height is still on screen
		// The fifth step moves y to 25, past 20, so the animation is done.
		image.getNextDisplay();
		assertTrue(image.isAnimationDone());
	}
}
