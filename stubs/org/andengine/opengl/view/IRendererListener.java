package org.andengine.opengl.view;

/**
 * Stand-in for AndEngine's IRendererListener (see README): the game activity that a render surface
 * reports to. Nothing is rendered, so nothing is reported.
 */
public interface IRendererListener {
}
