/*
 * A display name paired with the sortKey that ItemComparator orders by; both are null until set.
 */
package com.ixleza.yryjdriver.util;

public class IndexItem {
    private String sortKey;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
