/*
 * Returns a fixed version code of 1 and a fixed app name.
 */
package com.ixleza.yryjdriver.config;

/**
 * 应用信息类
 * 
 */
public class AppInfo {

	public static int getVersionCode() {
		return 1;
	}
	
	public static String getAppName() {
		return "YryjDriver";
	}
}
