/*
 * Tests the welcome screen's two outcomes. When the stored last version is current, it goes to the
 * home screen and finishes. When the server lacks this app's API version, it shows the too-old
 * dialog and goes no further. The screen counts the conditions it has met in conditionsMet and
 * moves on at three; the tests read that count to see how far it got.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ixleza.yryjdriver.TestBackend;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void aLaterRunGoesHomeDirectly() throws Exception {
		TestBackend.start();
		// Storing 1.0 as the last run's version makes the screen treat this run as not the first.
		RuntimeEnvironment.getApplication().getSharedPreferences("lastVersion", Context.MODE_PRIVATE)
				.edit().putString("version", "1.0").commit();
		final WelComeActivity splash = Robolectric.buildActivity(WelComeActivity.class).setup().get();
		TestBackend.waitFor(() -> splash.conditionsMet == 3);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aServerWithoutThisApiVersionShowsTheTooOldDialog() throws Exception {
		Backend backend = TestBackend.start();
		// Removing the entry at index 1 leaves the server without this app's API version.
		backend.list("versions").remove(1);
		final WelComeActivity splash = Robolectric.buildActivity(WelComeActivity.class).setup().get();
		TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("版本过低"));
		// Only two of the three conditions are met, so the screen never starts the home screen.
		assertEquals(2, splash.conditionsMet);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
