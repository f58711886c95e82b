/*
 * Callback that receives a single String result through onResult.
 */
package com.ixleza.yryjdriver.view;

public interface StringCallback
{

	public abstract void onResult(String s);
}
