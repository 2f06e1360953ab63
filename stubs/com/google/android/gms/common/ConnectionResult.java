// Stand-in for Google Play services: the result of a failed connection. Nothing here fails to
// connect, so no such result is made.
package com.google.android.gms.common;

public class ConnectionResult {
}
