/*
 * setARGBColor works only on MicroEmulator's J2SE graphics and fails the cast on any other
 * Graphics, whereas Nokia's DirectGraphics accepts any Graphics.
 */
package com.nokia.mid.ui;

import java.awt.Color;

import javax.microedition.lcdui.Graphics;

import org.microemu.device.j2se.J2SEDisplayGraphics;

// Stand-in for the Nokia UI API: sets the colour with its alpha on MicroEmulator's AWT graphics.
public class DirectGraphics {
    Graphics g;

    DirectGraphics(Graphics g) {
        this.g = g;
    }

    public void setARGBColor(int argb) {
        ((J2SEDisplayGraphics) this.g).getGraphics().setColor(new Color(argb, true));
    }
}
