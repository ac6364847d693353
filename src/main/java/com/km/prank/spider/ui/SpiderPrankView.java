/*
 * Lets the user drop an animated spider wherever they tap, and keeps redrawing until every spider
 * has finished animating. initialize decodes three three-frame sprite sets, and onTouchEvent picks
 * one, centres it on the touch and appends an AnimatedImage to a copy-on-write list. onLayout
 * starts a shared Timer whose task posts a redraw every 150 ms while any image is still animating.
 * onDraw draws each image's current bitmap at its position.
 */
package com.km.prank.spider.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.km.common.AudioClip;
import com.km.prank.spider.R;
import com.km.util.AnimatedImage;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpiderPrankView extends LinearLayout {
	private static final String TAG = "KM";

	/**
	 * Each array holds the three walk frames of one spider variant; frame 0 also supplies the size
	 * used for centring.
	 */
	Bitmap[] spider;
	Bitmap[] spidera;
	Bitmap[] spiderb;
	
	private Context mContext;
	protected static Timer updateTimer;
	/**
	 * Copy-on-write so the timer thread can iterate while taps on the UI thread add spiders,
	 * without a ConcurrentModificationException.
	 */
	private List<AnimatedImage> spiders = new CopyOnWriteArrayList<AnimatedImage>();

	public SpiderPrankView(Context context) {
		super(context);
		mContext = context;
		initialize();
	}

	public SpiderPrankView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initialize();
	}

	private void initialize() {
		setWillNotDraw(false);
		spider = new Bitmap[3];
		spider[0] = getImage(R.drawable.spiwalka1);
		spider[1] = getImage(R.drawable.spiwalka2);
		spider[2] = getImage(R.drawable.spiwalka3);
		
		spidera = new Bitmap[3];
		spidera[0] = getImage(R.drawable.spiwalkb1);
		spidera[1] = getImage(R.drawable.spiwalkb2);
		spidera[2] = getImage(R.drawable.spiwalkb3);

		spiderb = new Bitmap[3];
		spiderb[0] = getImage(R.drawable.spiwalkc1);
		spiderb[1] = getImage(R.drawable.spiwalkc2);
		spiderb[2] = getImage(R.drawable.spiwalkc3);

	}

	/**
	 * Runs on every layout pass, and each call cancels and replaces the running timer rather than
	 * adding another.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Start redrawing once the view has been laid out.
		startUpdateTimer();
	}

	public Context getContex() {
		return mContext;
	}

	protected Bitmap getImage(int resource) {
		return BitmapFactory.decodeResource(mContext.getResources(), resource);
	}

	protected AudioClip getAudioClip(int resource) {
		return new AudioClip(mContext, resource);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		Log.v(TAG, "Drawing No= " + spiders.size());
		for (AnimatedImage image : spiders) {
			canvas.drawBitmap(image.getNextDisplay(), image.getX(), image.getY(),
					new Paint());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x, y, type;
			x = (int) event.getX();
			y = (int) event.getY();
			
			// The sprite set comes from the tap position: a tap at (100, 51) gives 151 % 3 = 1, so
			// the spidera frames are used.
			type = (x+y)%3;
			
			if(type==0){
				// Subtracting half the frame size centres the sprite on the finger: a 60x40 frame
				// tapped at (100, 51) is drawn from (70, 31).
				x = x - (spider[0].getWidth() / 2);
				y = y - (spider[0].getHeight() / 2);
				spiders.add(new AnimatedImage(spider, x, y, this.getHeight()));				
			}
			else if(type==1){
				x = x - (spidera[0].getWidth() / 2);
				y = y - (spidera[0].getHeight() / 2);
				spiders.add(new AnimatedImage(spidera, x, y, this.getHeight()));	
			}
			else{
				x = x - (spiderb[0].getWidth() / 2);
				y = y - (spiderb[0].getHeight() / 2);
				spiders.add(new AnimatedImage(spiderb, x, y, this.getHeight()));	
			}
			Log.v(TAG, "X= " + x + ", Y=" + y);
			Vibrator mVibrator = (Vibrator) getContex().getSystemService(
					Context.VIBRATOR_SERVICE);
			// A 50 ms vibration confirms each tap, and postInvalidate draws the new spider at once
			// instead of waiting for the timer.
			mVibrator.vibrate(50);
			postInvalidate();
		}
		// Returning true for every action keeps this view receiving the rest of the gesture.
		return true;
	}

	protected void startUpdateTimer() {
		// updateTimer is static, so this cancel also stops a timer started by another instance of
		// the view.
		if (updateTimer != null) {
			updateTimer.cancel();
		}
		updateTimer = new Timer();
		// Runs immediately and then every 150 ms on the Timer's background thread, which is why
		// the task uses postInvalidate.
		updateTimer.schedule(new UpdateTask(), 0, 150);
	}

	private class UpdateTask extends TimerTask {
		@Override
		public void run() {
			for (AnimatedImage image : SpiderPrankView.this.spiders) {
				// One running animation is enough to request a redraw, so the loop stops at the
				// first; once all are done the timer keeps firing but no longer redraws.
				if (!image.isAnimationDone()) {
					SpiderPrankView.this.postInvalidate();
					break;
				}
			}
		}
	}
}
