/*
 * Robolectric tests of the home screen's store list, run against the backend that
 * TestBackend.start sets up afresh in each test. Each test opens HomeActivity through HomeTest and
 * reads rows by asking the list's adapter for the view at a position, so the checks do not depend
 * on what has been laid out on screen. The preference wifiTimes/times decides the row style: unset
 * gives StoreListAdapter rows with distance and service price, and 1 gives StoreImageListAdapter
 * rows with a photo and old and new prices. The filter test follows control from the home screen
 * into ServicesDialog and back, delivering the dialog's result by hand because Robolectric only
 * records activities started for a result.
 */
package com.ixleza.yryjdriver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.activity.HomeActivity;
import com.ixleza.yryjdriver.activity.HomeTest;
import com.ixleza.yryjdriver.adapter.StoreImageListAdapter;
import com.ixleza.yryjdriver.adapter.StoreListAdapter;
import com.ixleza.yryjdriver.view.ServicesDialog;

import backend.Backend;

import java.io.File;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.TextNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WashFragmentTest {

	/**
	 * Reads the text of one child of a bound row; the id must name a TextView in that row, or the
	 * lookup or the cast fails.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void rowsShowTheNearestStoresFirst() throws Exception {
		TestBackend.start();
		HomeActivity home = HomeTest.open();
		ListView list = HomeTest.list(home);
		assertTrue(list.getAdapter() instanceof StoreListAdapter);
		// The backend serves four stores here, and the later checks show they arrive ordered by
		// distance, 2.1km at row 0 before 8.8km at row 1.
		assertEquals(4, list.getCount());
		// A null convertView makes the adapter build and bind a new row for position 0 instead of
		// reusing one.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("洁诚洗车(新街口店)", text(row, R.id.id_store_name));
		assertEquals("南京市玄武区中山路100号", text(row, R.id.id_store_address));
		assertEquals("2.1km", text(row, R.id.id_distance));
		assertEquals("3", text(row, R.id.id_washpolish_message));
		assertEquals("小车普洗", text(row, R.id.item_welcome_store_service_name));
		// The now-price carries the full-width yuan sign and one decimal place, so 25 reads as
		// ￥25.0.
		assertEquals("\uffe525.0", text(row, R.id.id_service_nowPrice));
		assertEquals("4.5", text(row, R.id.id_star_level));
		assertEquals("8.8km", text(list.getAdapter().getView(1, null, list), R.id.id_distance));
	}

	@Test
	public void onceWifiHasBeenSeenRowsShowTheStorePhoto() throws Exception {
		TestBackend.start();
		// Set before HomeActivity is opened; with times at 1 the list uses StoreImageListAdapter,
		// while the first test, without this value, gets StoreListAdapter.
		RuntimeEnvironment.getApplication().getSharedPreferences("wifiTimes", Context.MODE_PRIVATE)
				.edit().putInt("times", 1).commit();
		HomeActivity home = HomeTest.open();
		ListView list = HomeTest.list(home);
		assertTrue(list.getAdapter() instanceof StoreImageListAdapter);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("车之美汽车美容(河西店)", text(row, R.id.id_store_name));
		// In this row style the prices carry no currency sign, unlike the now-price of the plain
		// rows.
		assertEquals("22.0", text(row, R.id.id_service_nowPrice));
		assertEquals("35.0", text(row, R.id.id_service_oldPrice));
		assertEquals("4.8", text(row, R.id.id_store_star));
		assertEquals("1", text(row, R.id.id_store_review));
		final ImageView photo = (ImageView) row.findViewById(R.id.store_list_img_bg);
		// The photo arrives later than the row, so the test polls until the ImageView has a
		// drawable instead of asserting at once.
		TestBackend.waitFor(() -> photo.getDrawable() != null);
		// on Wi-Fi the photo is saved too, and the home screen opened again shows the saved file
		final File saved = new File(Environment.getExternalStorageDirectory(), "xiaoyiDriver/storeImg/img/store/s2");
		// The test waits for the file itself before opening a second HomeActivity, whose row for
		// the same store is then bound afresh.
		TestBackend.waitFor(saved::exists);
		list = HomeTest.list(HomeTest.open());
		row = list.getAdapter().getView(1, null, list);
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) row.findViewById(R.id.store_list_img_bg)).getDrawable();
		// The row's drawable must be a BitmapDrawable, or the cast fails, and its bitmap must be
		// 160 pixels wide.
		assertEquals(160, shown.getBitmap().getWidth());
	}

	@Test
	public void aStoreWhosePhotoIsNoJpegIsListedToo() throws Exception {
		Backend b = TestBackend.start();
		((ArrayNode) Backend.find(b.list("stores"), "id", "s1").get("photo")).set(0, TextNode.valueOf("/img/store/s1.png"));
		assertEquals("洁诚洗车(新街口店)", HomeTest.row(HomeTest.open(), 0));
	}

	@Test
	public void theFilterChoicesGoToTheServerAndTheListReloads() throws Exception {
		Backend b = TestBackend.start();
		HomeActivity home = HomeTest.open();
		// The click starts ServicesDialog for a result; Robolectric only records that intent, so
		// the dialog is built from it by hand.
		home.findViewById(R.id.id_more_services).performClick();
		ShadowActivity.IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
		final ServicesDialog dialog = Robolectric.buildActivity(ServicesDialog.class, open.intent).setup().get();
		final ViewGroup services = (ViewGroup) dialog.findViewById(R.id.services_service);
		// The service grid is filled only after its data arrives, so cells are looked up once it
		// has children.
		TestBackend.waitFor(() -> services.getChildCount() > 0);
		cell(services, "小车精洗").performClick();
		cell((ViewGroup) dialog.findViewById(R.id.services_sort), "价格").performClick();
		((EditText) dialog.findViewById(R.id.services_store)).setText("店");
		dialog.findViewById(R.id.services_ok).performClick();
		assertTrue(dialog.isFinishing());

		ShadowActivity result = shadowOf(dialog);
		// Passes the dialog's result code and intent to the home screen, as Android would on
		// return; without this the home screen never gets the choices.
		shadowOf(home).receiveResult(open.intent, result.getResultCode(), result.getResultIntent());
		final ListView list = HomeTest.list(home);
		// The list had four rows; waiting for two shows the reloaded, filtered list is in place.
		TestBackend.waitFor(() -> list.getCount() == 2);
		// Only a prefix is compared, so the latitude may carry more digits: latitude=32.0603 would
		// still match 32.06.
		assertTrue(HomeTest.lastStoreList(b).startsWith(
				"GET /yryjapi/v2/storelist?region=全城&service=小车精洗&sort=价格&store=店&city=南京&latitude=32.06"));
		// cheapest member price first
		assertEquals("蓝天汽车服务(江宁店)", HomeTest.row(home, 0));
		assertEquals("洁诚洗车(新街口店)", HomeTest.row(home, 1));
		// After the reload the header shows the chosen sort in id_selected_area and the chosen
		// service in id_selected_service.
		assertEquals("价格", ((TextView) home.findViewById(R.id.id_selected_area)).getText().toString());
		assertEquals("小车精洗", ((TextView) home.findViewById(R.id.id_selected_service)).getText().toString());
	}

	/** The cell of a ServicesDialog grid that shows the text. */
	static View cell(ViewGroup table, String text) {
		// Scans rows in order and each row's cells left to right, returning the first cell whose
		// text equals the argument; every child of table must be a ViewGroup and every cell a
		// TextView, or the cast fails.
		for (int i = 0; i < table.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) table.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				if (text.equals(((TextView) row.getChildAt(j)).getText().toString())) {
					return row.getChildAt(j);
				}
			}
		}
		// Fails the test with the missing text named, instead of returning null.
		throw new AssertionError("no cell " + text);
	}
}
