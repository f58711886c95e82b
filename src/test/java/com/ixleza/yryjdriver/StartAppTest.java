/*
 * Robolectric tests that drive the app's real start-up with native graphics. The first follows
 * each started intent from the manifest's launcher, building every next screen from the intent the
 * previous one started, and it polls the main looper between steps because replies arrive on
 * worker threads. The second reruns the application's onCreate over a saved session and checks the
 * push tags it sets. The helpers find the next started activity and render a fixed 480x800 frame.
 */
package com.ixleza.yryjdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ixleza.yryjdriver.activity.FirstIntroduceActivity;
import com.ixleza.yryjdriver.activity.HomeActivity;
import com.ixleza.yryjdriver.activity.WelComeActivity;
import com.ixleza.yryjdriver.location.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: launches the app as Android would, from the manifest, on the backend
 * stand-in; a first run goes through the intro to the home screen's store list. Prints the screen
 * it reached and writes a PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

	@Test
	public void startsThroughTheIntroToTheStoreList() throws Exception {
		// Started before anything launches, so every screen's requests reach the local Backend and
		// the session is cleared.
		TestBackend.start();
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof MyApplication);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The intent comes from the manifest's launcher entry, so this fails if another activity
		// becomes the launcher.
		assertEquals(WelComeActivity.class.getName(), launch.getComponent().getClassName());

		// The class is loaded from the intent's name rather than written in, so the test starts
		// whatever the manifest launches; setup runs the lifecycle through to resume and visible.
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// the splash moves on after the location fix, the city list and the version check
		Intent next = waitForStart(screen);
		// The city is set by the location fix, so this shows the fix had arrived by the time the
		// splash moved on.
		assertEquals("南京市", AppState.getInstance().getCity());
		assertEquals(FirstIntroduceActivity.class.getName(), next.getComponent().getClassName());

		Activity intro = Robolectric.buildActivity(FirstIntroduceActivity.class, next).setup().get();
		((ViewPager) intro.findViewById(R.id.first_viewpager)).setCurrentItem(2, false);
		// Idling runs the page-change work queued on the main looper before the button's
		// visibility is checked.
		shadowOf(Looper.getMainLooper()).idle();
		View goHome = intro.findViewById(R.id.first_introduce_to_home);
		assertEquals(View.VISIBLE, goHome.getVisibility());
		goHome.performClick();
		next = waitForStart(intro);
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

		final Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		// The list fills only after the store request answers on a worker thread and the main
		// looper runs the handler, hence the polling.
		TestBackend.waitFor(() -> ((ListView) home.findViewById(R.id.id_store_list)).getCount() > 0);
		screenshot(home);
	}

	@Test
	public void aSavedSessionIsTaggedForPushWhenTheAppStarts() {
		TestDriver.logIn();
		// tags is a static set, so it is emptied first and the assertion sees only what this start
		// adds.
		cn.jpush.android.api.JPushInterface.tags.clear();
		// the process starts again with the session in the store
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(Collections.singleton("d1"), cn.jpush.android.api.JPushInterface.tags);
	}

	static Intent waitForStart(final Activity from) throws Exception {
		// A one-slot array lets the lambda hand back the intent it found, since a lambda may only
		// capture effectively final locals.
		final Intent[] started = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each call sees a newer start;
		// null means none has started yet.
		TestBackend.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		return started[0];
	}

	static void screenshot(Activity screen) throws Exception {
		View root = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// The bitmap and the measure specs share 480x800, so the laid-out decor view fills the
		// image exactly, whatever the test display is.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory; target must already exist, or opening the
		// stream fails.
		File png = new File("target/start.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("start: reached " + screen.getClass().getSimpleName() + ", screenshot " + png.getPath());
	}
}
