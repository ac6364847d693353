/*
 * Cycles through an array of bitmaps as animation frames, moving the draw position down 5 pixels
 * per frame until y passes a height limit.
 */
package com.km.util;

import android.graphics.Bitmap;

public class AnimatedImage {
    private Bitmap images[];
    private int x,y,height;
    private int displayImage = 0;

    public AnimatedImage(Bitmap images[],int x,int y,int height) {
        this.images = images;
        this.x = x;
        this.y = y;
        this.height = height;
    }

    public boolean isAnimationDone(){
        return this.y > height;
    }

    public Bitmap getNextDisplay() {
        y += 5;

        // Wraps after the last frame, so three frames play in the order 0, 1, 2, 0, 1.
        if(displayImage == images.length){
            displayImage = 0;
        }

        return images[displayImage++];
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
