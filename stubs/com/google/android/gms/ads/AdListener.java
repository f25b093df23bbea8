// Stand-in for Google Play services' ad listener, which no registry serves: the stand-in ads
// never call it.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
