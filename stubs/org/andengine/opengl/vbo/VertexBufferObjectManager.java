package org.andengine.opengl.vbo;

/**
 * Stand-in for AndEngine's VertexBufferObjectManager (see README): handed to every entity that
 * would draw; nothing is drawn, so it holds nothing.
 */
public class VertexBufferObjectManager {
}
