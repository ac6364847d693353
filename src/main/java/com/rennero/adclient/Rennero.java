/*
 * One mutable static URL, copied from AppWall.URL_SERVER at class load.
 */
package com.rennero.adclient;

public class Rennero {

	// The ad network's page that the home screen shows; it comes from the same ad server as the app wall.
	public static String backURL = AppWall.URL_SERVER;
}
