package com.ixleza.yryjdriver.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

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
		assertNull(KeyValueStore.getValue(context, "city"));
		KeyValueStore.putValue(context, "city", "南京");
		assertEquals("南京", KeyValueStore.getValue(context, "city"));
		KeyValueStore.putValue(context, "city", "上海");
		assertEquals("上海", KeyValueStore.getValue(context, "city"));
		KeyValueStore.deleteValue(context, "city");
		assertNull(KeyValueStore.getValue(context, "city"));
	}
}
