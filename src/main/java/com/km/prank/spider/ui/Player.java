/*
 * Activity whose only work is to set the player layout as its content when created.
 */
package com.km.prank.spider.ui;

import android.app.Activity;
import android.os.Bundle;

import com.km.prank.spider.R;

public class Player extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
	}
}
