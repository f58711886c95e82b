/*
 * Saves a session for driver d1 with token t1 in MyApplication, so a test that calls logIn before
 * building an activity runs as that logged-in driver.
 */
package com.ixleza.yryjdriver;

import com.ixleza.yryjdriver.entity.UserAccess;

import org.robolectric.RuntimeEnvironment;

/** Logs the seed driver d1 (phone 13800000001, password 123456) in, as LoginResultHandler saves a session. */
public final class TestDriver {

	public static UserAccess logIn() {
		UserAccess access = new UserAccess();
		access.setId("d1");
		access.setToken("t1");
		MyApplication.getInstance().saveUserAccess(RuntimeEnvironment.getApplication(), access);
		return access;
	}
}
