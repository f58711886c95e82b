// Stand-in for the Baidu map SDK's base of overlay descriptions; each makes the overlay it describes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
