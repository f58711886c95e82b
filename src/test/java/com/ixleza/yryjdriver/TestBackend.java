/*
 * Keeps one Backend in a static. start creates it the first time and publishes its URL as a system
 * property, and on every call it resets the Backend's data and clears the saved session. waitFor
 * polls with the main looper, and offline stops and restarts the same instance on its port.
 */
package com.ixleza.yryjdriver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The backend stand-in for tests: one per JVM, since AppConfig fixes its URLs once; its state is
 * reset for each test, and each test starts logged out (MyApplication keeps the session in a static).
 */
public final class TestBackend {

	private static Backend backend;

	public static Backend start() {
		if (backend == null) {
			try {
				backend = new Backend().start(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			// Set only once, with the first Backend, so every later test uses the same URL.
			System.setProperty("yryj.server", backend.url());
		}
		backend.reset();
		MyApplication.getInstance().clearUserAccess(RuntimeEnvironment.getApplication());
		return backend;
	}

	/** Runs the main looper until the condition holds: HttpHelper answers from worker threads. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Up to 500 rounds with a 20 ms sleep each, about 10 seconds plus idling time, before it
		// gives up.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting");
	}

	/** Runs the steps with the backend stand-in stopped, as when the network is down, then starts it again on its port. */
	public static void offline(Callable<?> steps) throws Exception {
		// The port is whatever follows the last colon of url(); a URL ending in :8123 gives 8123.
		// start must have run first.
		int port = Integer.parseInt(backend.url().substring(backend.url().lastIndexOf(':') + 1));
		backend.stop();
		try {
			steps.call();
		} finally {
			// Restarting on the same port keeps the URL already in the system property valid.
			backend.start(port);
		}
	}
}
