/*
 * Tests the key-value store's static API with only an application context. One test round-trips a
 * value through put, overwrite and delete. The other uses StrictMode to check that lookups and
 * writes leave no SQLite cursor open.
 */
package com.ixleza.yryjdriver.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.os.strictmode.Violation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the store needs only a context
public class KeyValueStoreTest {

	@Test
	public void putGetOverwriteDelete() {
		Context context = RuntimeEnvironment.getApplication();
		// A missing key reads as null, both before the first put and after the delete.
		assertNull(KeyValueStore.getValue(context, "city"));
		KeyValueStore.putValue(context, "city", "南京");
		assertEquals("南京", KeyValueStore.getValue(context, "city"));
		// A second put for the same key must replace the value rather than add another entry.
		KeyValueStore.putValue(context, "city", "上海");
		assertEquals("上海", KeyValueStore.getValue(context, "city"));
		KeyValueStore.deleteValue(context, "city");
		assertNull(KeyValueStore.getValue(context, "city"));
	}

	@Test
	public void lookupsAndWritesCloseTheirCursors() {
		List<Violation> leaks = new CopyOnWriteArrayList<Violation>();
		// Leaked SQLite objects are reported to the listener, which runs on the reporting thread
		// and adds to a list that is safe to write from any thread.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
				.penaltyListener(Runnable::run, leaks::add).build());
		Context context = RuntimeEnvironment.getApplication();
		KeyValueStore.putValue(context, "city", "南京");
		KeyValueStore.putValue(context, "city", "上海");
		KeyValueStore.getValue(context, "city");
		// A lookup of a key that was never stored covers the case where the query finds no row.
		KeyValueStore.getValue(context, "plate");
		// a cursor left open is reported when it is finalized
		for (int i = 0; i < 10; i++) {
			System.gc();
			System.runFinalization();
		}
		// The policy is reset before asserting, so later tests run without the leak listener.
		StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
		assertEquals(0, leaks.size());
	}
}
