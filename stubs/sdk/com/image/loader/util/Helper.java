// Stand-in for the image loader library's Helper; the app only creates one.
package com.image.loader.util;

public class Helper {
}
