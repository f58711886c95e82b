// Stand-in for the Baidu map SDK's base of search answers.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, AMBIGUOUS_ROURE_ADDR, ST_EN_TOO_NEAR
    }

    public ERRORNO error;
}
