package com.ixleza.yryjdriver.adapter;

/**
 * Row holder for ChecklistAdapter. It carries no views.
 */
public final class ChecklistHolder {
    final ChecklistAdapter adapter;

    public ChecklistHolder(ChecklistAdapter adapter) {
        this.adapter = adapter;
    }
}
