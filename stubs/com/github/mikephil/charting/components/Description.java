// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.components;

/** The chart's description; it has no text here, so only the enabled flag matters. */
public class Description extends ComponentBase {
}
