// Stand-in for Google Play services' banner size, which no registry serves: the app names the
// type only.
package com.google.android.gms.ads;

public class AdSize {
}
