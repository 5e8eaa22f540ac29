package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Mobile Ads SDK's AdView (see README): an empty view group that shows no ad and
 * reaches no network; it keeps the unit id, size and request that it is given.
 */
public class AdView extends FrameLayout {
	private String mAdUnitId;
	private AdSize mAdSize;
	private AdRequest mAdRequest;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdUnitId(final String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setAdSize(final AdSize pAdSize) {
		mAdSize = pAdSize;
	}

	/**
	 * Only kept; the SDK's AdView requests an ad here.
	 */
	public void loadAd(final AdRequest pAdRequest) {
		mAdRequest = pAdRequest;
	}
}
