// Stand-in for the Baidu map SDK's walking route answer; only driving routes are searched here.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public final class WalkingRouteResult extends SearchResult {
}
