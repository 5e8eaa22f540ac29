package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Text (see README): an entity that keeps its text and takes its size
 * from the font size and the text: each character 0.6 of the font size wide, each line one font
 * size high.
 */
public class Text extends Entity {
	private static final float CHARACTER_WIDTH_RATIO = 0.6f;

	private final Font mFont;
	private CharSequence mText;
	private TextOptions mTextOptions;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, null, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		mTextOptions = pTextOptions;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		// Any length of text is taken here, unlike AndEngine's Text, which throws when new text is
		// longer than its character capacity.
		mText = pText;
		final String[] lines = pText.toString().split("\n", -1);
		int longest = 0;
		for (final String line : lines) {
			longest = Math.max(longest, line.length());
		}
		mWidth = longest * mFont.getSize() * CHARACTER_WIDTH_RATIO;
		mHeight = lines.length * mFont.getSize();
	}

	public void setTextOptions(final TextOptions pTextOptions) {
		mTextOptions = pTextOptions;
	}
}
