/*
 * Orders IndexItems by sortKey ascending, except that a key of "@" comes before every other key
 * and "#" comes after every other key; equal keys compare as 0.
 */
package com.ixleza.yryjdriver.util;

import java.util.Comparator;

/**
 * 自定义升序，根据sortKey永远判断大小
 */
public class ItemComparator implements Comparator {
    public int compareItems(IndexItem lhs, IndexItem rhs) {
        return lhs.getSortKey().equals(rhs.getSortKey()) ? 0
                : lhs.getSortKey().equals("@")||rhs.getSortKey().equals("#") ?  -1
                : (lhs.getSortKey().equals("#")||rhs.getSortKey().equals("@") ? 1
                     : (lhs.getSortKey().compareTo(rhs.getSortKey())));
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((IndexItem) lhs, (IndexItem) rhs);
    }
}
