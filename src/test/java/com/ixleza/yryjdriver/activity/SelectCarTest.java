/*
 * Walks SelectCarActivity from the car screen through brand, series, model and photo, then back to
 * MyCarActivity, against the in-process Backend. The brand list is grouped by letter, with a
 * header shown only on a group's first row, and the SideBar letter index scrolls it. Each pick
 * loads the next list, so the test waits for each adapter in turn. row() reads a row as the
 * adapter builds it, independent of what is on screen. A last test checks that ItemComparator
 * leaves items with equal sort keys in their order.
 */
package com.ixleza.yryjdriver.activity;

import static com.ixleza.yryjdriver.activity.MyCarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;
import com.ixleza.yryjdriver.util.IndexItem;
import com.ixleza.yryjdriver.util.ItemComparator;
import com.ixleza.yryjdriver.view.SideBar;

import backend.Backend;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectCarTest {

	static String row(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		// A hidden field counts as empty, so a group's header text appears only on rows where it
		// is visible.
		return row.findViewById(id).getVisibility() == View.VISIBLE ? ((TextView) row.findViewById(id)).getText().toString() : "";
	}

	@Test
	public void choosesBrandSeriesModelAndPhotoThenSubmits() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		MyCarActivity car = Robolectric.buildActivity(MyCarActivity.class, MyCarTest.carIntent(b, "苏A12345")).setup().get();
		car.findViewById(R.id.mycar_car_detail).performClick();
		final SelectCarActivity a = Robolectric.buildActivity(SelectCarActivity.class, shadowOf(car).getNextStartedActivity()).setup().get();
		// the first opening of the screen loads the brands, by pinyin letter
		final ListView brands = (ListView) a.findViewById(R.id.country_lvcountry);
		TestBackend.waitFor(() -> brands.getAdapter() != null);
		String listed = "";
		for (int i = 0; i < brands.getCount(); i++) listed += row(brands, i, R.id.catalog) + row(brands, i, R.id.title) + " ";
		// 比亚迪 has no letter because it shares B with 本田; each entry is the letter, the name and a
		// space.
		assertEquals("A奥迪 B本田 比亚迪 D大众 ", listed);
		// touching D on the letter bar jumps to the D group (the list one row high, so that the jump shows)
		brands.getLayoutParams().height = brands.getChildAt(0).getHeight();
		brands.requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
		SideBar letters = (SideBar) a.findViewById(R.id.sidrbar);
		long now = SystemClock.uptimeMillis();
		// A y of 3.5/27 of the bar's height is the middle of the fourth of 27 equal bands, which
		// the bar reads as D.
		letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 3.5f / 27, 0));
		assertEquals("D", text(a, R.id.dialog));
		shadowOf(Looper.getMainLooper()).idle();
		// The D group's 大众 is at position 3, after 奥迪, 本田 and 比亚迪.
		assertEquals(3, brands.getFirstVisiblePosition());
		shadowOf(brands).performItemClick(3);

		final ListView series = (ListView) a.findViewById(R.id.id_series_cars);
		TestBackend.waitFor(() -> series.getAdapter() != null && series.getCount() == 2);
		shadowOf(series).performItemClick(0);
		// The header joins brand and series with a dash.
		assertEquals("大众-朗逸", text(a, R.id.mycar_brand));

		final ListView models = (ListView) a.findViewById(R.id.car_model_list);
		TestBackend.waitFor(() -> models.getAdapter() != null);
		// grouped by year
		assertEquals("2015 2016 ", row(models, 0, R.id.item_car_model_year) + " " + row(models, 1, R.id.item_car_model_year)
				+ " " + row(models, 2, R.id.item_car_model_year));
		// The year check above passes only as "2015" + " " + "2016" + " " + "", so row 2 has no
		// header and shares 2016 with row 1; it is priced 15.59万.
		assertEquals("15.59万", row(models, 2, R.id.item_car_model_price));
		shadowOf(models).performItemClick(2);
		assertEquals("2016款 双离合 1.4T 豪华版", text(a, R.id.mycar_detail));

		a.findViewById(R.id.select_car_photo_photo).performClick();
		MyCarTest.pickPhoto(a, R.id.select_photo_camera);
		// the picked photo, not the placeholder (itself a bitmap)
		Drawable photo = ((ImageView) a.findViewById(R.id.select_car_photo_photo)).getDrawable();
		// The placeholder is itself a BitmapDrawable, so the resource id must also differ from
		// car_pic.
		assertTrue(photo instanceof BitmapDrawable && shadowOf(photo).getCreatedFromResId() != R.drawable.car_pic);
		final JsonNode stored = Backend.find(b.list("cars"), "plate", "苏A12345");
		// The photo is uploaded as soon as it is picked: the car gets a carPhoto key and the
		// backend holds a file under it.
		TestBackend.waitFor(() -> stored.has("carPhoto") && b.files.containsKey(stored.get("carPhoto").asText()));
		// Once a photo is chosen, the button reads 完成.
		assertEquals("完成", text(a, R.id.select_car_photo_button));

		a.findViewById(R.id.select_car_photo_button).performClick();
		TestBackend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		final MyCarActivity shown = Robolectric.buildActivity(MyCarActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		// The new car screen loads from the backend, so the test waits for the chosen model to
		// appear.
		TestBackend.waitFor(() -> text(shown, R.id.mycar_detail).equals("2016款 双离合 1.4T 豪华版"));
		assertEquals("大众-朗逸", text(shown, R.id.mycar_brand));
	}

	@Test
	public void brandsUnderTheSameSignKeepTheirOrder() {
		IndexItem first = new IndexItem(), second = new IndexItem();
		first.setSortKey("#");
		second.setSortKey("#");
		List<IndexItem> items = Arrays.asList(first, second);
		// Collections.sort is stable, so the first item stays first only when the comparator
		// returns 0 for two # keys.
		Collections.sort(items, new ItemComparator());
		assertSame(first, items.get(0));
	}
}
