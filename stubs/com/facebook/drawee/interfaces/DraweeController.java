/*
 * Stand-in for Fresco's DraweeController (com.facebook.drawee.interfaces): what a drawee view
 * shows and how; made by Fresco.newDraweeControllerBuilder().
 */
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
