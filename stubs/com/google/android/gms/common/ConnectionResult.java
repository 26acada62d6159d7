// Stand-in for Play services (see README): only a parameter type here.
package com.google.android.gms.common;

public class ConnectionResult {
}
