/*
 * Stand-in for MPAndroidChart's Description: the app only switches it off, and the stand-in
 * chart has no description text to draw.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
