// Stand-in for the Baidu map SDK's point of interest; this map has none to tap.
package com.baidu.mapapi.map;

public final class MapPoi {
}
