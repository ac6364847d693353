/*
 * Holds a MediaPlayer that the constructor creates from one audio resource.
 */
package com.km.common;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioClip {
	private MediaPlayer mPlayer;

	public AudioClip(Context context, int resource) {
		mPlayer = MediaPlayer.create(context, resource);
	}
}
