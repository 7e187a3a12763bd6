// Stand-in for the ABWifi library (written for this app): the app only declares and creates it.
package com.AB.ABWifi;

public class ABWifi {
}
