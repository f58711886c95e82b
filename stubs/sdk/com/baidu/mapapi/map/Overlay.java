// Stand-in for the Baidu map SDK's base of what is drawn on a map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
