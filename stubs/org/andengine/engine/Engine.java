package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Engine (see README). While started, it updates about 60 times a second
 * on the main looper: its update handlers, then the scene, then the camera. It takes the touches of
 * the render surface, which it treats as a screen the size of the camera: a touch at (x, y) from
 * the top left is the camera point (x, camera height - y). The camera's HUD gets it first; if the
 * HUD doesn't handle it, the scene gets it, moved by the camera's position. Nothing is drawn.
 */
public class Engine implements View.OnTouchListener {
	private static final long UPDATE_INTERVAL_MILLIS = 1000 / 60;

	private final Camera mCamera;
	/**
	 * Ticks run on the main looper, not on a separate update thread as in AndEngine.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - mLastTickMillis) / 1000f;
			mLastTickMillis = now;
			mHandler.postDelayed(this, UPDATE_INTERVAL_MILLIS);
			onUpdate(secondsElapsed);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, UPDATE_INTERVAL_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float x = pMotionEvent.getX();
		// Surface pixels are taken as camera units, while AndEngine scales them by the surface
		// size.
		final float y = mCamera.getHeight() - pMotionEvent.getY();
		final int action = pMotionEvent.getActionMasked();
		if (mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(new TouchEvent(x, y, action))) {
			return true;
		}
		if (mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(x + mCamera.getXMin(), y + mCamera.getYMin(), action));
		}
		return true;
	}
}
