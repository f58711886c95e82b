/*
 * Opens a service from HistoryActivity into ServiceReviewActivity and checks both modes of that
 * screen. An unreviewed service takes stars and a comment and sends them; a reviewed one only
 * shows its stored review. review() is the shared path: it waits for the history list and builds
 * the review screen from the Intent its first row started. The backend's history entry and reviews
 * list are read directly to see what the send stored.
 */
package com.ixleza.yryjdriver.activity;

import static com.ixleza.yryjdriver.activity.BuyServiceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;

import backend.Backend;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The service history (seed: one wash at s1, not yet reviewed) and reviewing a service. */
@RunWith(RobolectricTestRunner.class)
public class ServiceReviewTest {

	@Test
	public void aServiceFromTheHistoryIsReviewedWithStarsAndAComment() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		final ServiceReviewActivity review = review();
		// The fourth star, index 3, is stored as a rating of 8.
		review.starViews[3].performClick();
		review.reviewEdit.setText("洗得很仔细");
		review.sendButton.performClick();
		// Sending finishes the screen, so the test waits for that before reading the backend.
		TestBackend.waitFor(review::isFinishing);
		assertEquals("非常感谢您的评论", ShadowToast.getTextOfLatestToast());
		JsonNode service = b.list("history").get(0);
		assertEquals("洗得很仔细", service.get("reviewComment").asText());
		assertEquals(8, service.get("reviewStar").asInt());
		// The new review is the last in the list and carries the service's store s1 and the
		// driver's nickname.
		JsonNode added = b.list("reviews").get(b.list("reviews").size() - 1);
		assertEquals("s1", added.get("storeId").asText());
		assertEquals("老王", added.get("driverNickname").asText());
		assertEquals("洗得很仔细", added.get("comment").asText());
	}

	@Test
	public void aReviewedServiceShowsItsReviewReadOnly() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		ObjectNode service = (ObjectNode) b.list("history").get(0);
		service.put("reviewComment", "排队有点久");
		// A stored 7 lights the third star but leaves the fourth normal.
		service.put("reviewStar", 7);
		ServiceReviewActivity review = review();
		assertEquals("排队有点久", text(review.reviewEdit));
		// A reviewed service cannot be edited: the comment is not focusable and the send button is
		// hidden.
		assertFalse(review.reviewEdit.isFocusable());
		assertEquals(View.GONE, review.sendButton.getVisibility());
		assertEquals(R.drawable.service_degree_select, shadowOf(review.starViews[2].getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.service_degree_normal, shadowOf(review.starViews[3].getDrawable()).getCreatedFromResId());
	}

	/** The history's first service, opened for review as a tap on its row does. */
	static ServiceReviewActivity review() throws Exception {
		final HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
		// Rows appear only after the history loads, so the first row is tapped once one exists.
		TestBackend.waitFor(() -> history.historyList.getChildCount() > 0);
		history.historyList.getChildAt(0).performClick();
		return Robolectric.buildActivity(ServiceReviewActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
	}
}
