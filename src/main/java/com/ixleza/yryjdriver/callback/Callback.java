/*
 * A single hook with no arguments, called to signal that some piece of work has finished.
 */
package com.ixleza.yryjdriver.callback;

/**
 * 回调接口
 */
public interface Callback {
    public abstract void onComplete();
}
