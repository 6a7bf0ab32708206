/*
 * Unlike Nokia's FullCanvas, whose addCommand throws IllegalStateException, this one still accepts
 * commands.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

// Stand-in for the Nokia UI API: a Canvas in full-screen mode.
public abstract class FullCanvas extends Canvas {
    protected FullCanvas() {
        this.setFullScreenMode(true);
    }
}
