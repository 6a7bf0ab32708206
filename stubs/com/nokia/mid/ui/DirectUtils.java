/*
 * Only getDirectGraphics is provided; Nokia's DirectUtils also has image-creation methods.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

// Stand-in for the Nokia UI API.
public class DirectUtils {
    public static DirectGraphics getDirectGraphics(Graphics g) {
        return new DirectGraphics(g);
    }
}
