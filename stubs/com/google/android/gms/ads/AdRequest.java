package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdRequest (see README): a request for an ad, which nothing
 * sends.
 */
public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
