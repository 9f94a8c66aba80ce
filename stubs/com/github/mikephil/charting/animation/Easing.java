// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.animation;

/** Easing curves accepted by the animate calls (the stand-in charts draw without animating). */
public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
