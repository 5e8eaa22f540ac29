package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

/**
 * Stand-in for AndEngine's RenderSurfaceView (see README): a plain view without GL, whose touches
 * go to the engine.
 */
public class RenderSurfaceView extends View {

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		// No GL renderer is made here, and the listener is ignored.
		setOnTouchListener(pEngine);
	}
}
