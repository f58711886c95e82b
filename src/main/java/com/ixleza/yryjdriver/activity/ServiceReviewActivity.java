/*
 * Shows one finished service from the "history" extra, whose JSON is parsed into a History, and
 * lets the driver rate and comment on it once. onCreate stores self, then initViews binds the
 * views, loads the user access and parses the extra, then bindReviewData fills the screen. If the
 * history has no review comment, the five stars and the send button get listeners. Otherwise the
 * stored rating is shown read-only and the send button is hidden.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.History;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.lidroid.xutils.BitmapUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

// 评价界面
public class ServiceReviewActivity extends BaseActivity {
	private TextView titleView;
	private TextView contentView;
	private TextView dateView;
	private ImageView photoView;
	private RelativeLayout backLayout;

	EditText reviewEdit;

	Button sendButton;
	private BitmapUtils bitmapUtils;

	History history;

	UserAccess userAccess;

	ImageView[] starViews = new ImageView[5];

	/**
	 * Starts at 10. Stored ratings are drawn by halving, so 10 corresponds to all five stars lit.
	 */
	int starScore = 10;

	/**
	 * Assigned in onCreate before initViews, which passes it to getUserAccess; called in the other
	 * order it would still be null.
	 */
	ServiceReviewActivity self;

	private void bindReviewData() {
		
		backLayout.setOnClickListener(new ServiceReviewBackListener(this));
		bitmapUtils.display(photoView, history.getPhoto());
		titleView.setText(history.getTitle());
		contentView.setText(history.getContent());
		dateView.setText(new SimpleDateFormat("yyyy-MM-dd").format(history
				.getTime()));
		// A null review comment is taken to mean the service has not been reviewed, so the screen
		// stays editable.
		if (history.getReviewComment() == null) {
			for (int i = 0; i < 5; i++) {
				// Star i gets degree i + 1, so the five stars map to degrees 1 to 5.
				starViews[i].setOnClickListener(new DegreeClickListener(this, i + 1));
				sendButton.setOnClickListener(new SubmitReviewClickListener(this));
			}
		} else {
			// The cast truncates: a stored star value of 7 gives 3.5 and lights 3 stars, and 10
			// lights all 5.
			int litStars = (int) (history.getReviewStar() / 2.0);
			for (int j = 0; j < 5; j++) {
				if (j < litStars) {
					starViews[j].setImageDrawable(this.getResources()
							.getDrawable(R.drawable.service_degree_select));
				} else {
					starViews[j].setImageDrawable(this.getResources()
							.getDrawable(R.drawable.service_degree_normal));
				}
			}
			reviewEdit.setText(history.getReviewComment());
			// Cursor and focus are turned off so the saved comment cannot be edited.
			reviewEdit.setCursorVisible(false);
			reviewEdit.setFocusable(false);
			reviewEdit.setFocusableInTouchMode(false);
			sendButton.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.service_review_back);
		photoView = (ImageView) findViewById(R.id.activity_service_review_img);
		titleView = (TextView) findViewById(R.id.activity_service_review_title);
		contentView = (TextView) findViewById(R.id.activity_service_review_content);
		dateView = (TextView) findViewById(R.id.activity_service_review_date);
		reviewEdit = (EditText) findViewById(R.id.activity_service_review_text);
		sendButton = (Button) findViewById(R.id.activity_service_review_send);

		starViews[0] = (ImageView) findViewById(R.id.activity_service_review_degree1);
		starViews[1] = (ImageView) findViewById(R.id.activity_service_review_degree2);
		starViews[2] = (ImageView) findViewById(R.id.activity_service_review_degree3);
		starViews[3] = (ImageView) findViewById(R.id.activity_service_review_degree4);
		starViews[4] = (ImageView) findViewById(R.id.activity_service_review_degree5);

		bitmapUtils = new BitmapUtils(this);
		bitmapUtils.configMemoryCacheEnabled(true);
		
		userAccess = MyApplication.getInstance().getUserAccess(self);

		String json = getIntent().getStringExtra("history");
		try {
			// Parses the extra into the type HistoryType describes. On any of the caught
			// exceptions only the trace is printed and history keeps its previous value.
			history = JsonMapper.getMapper().readValue(json,
					new HistoryType(this));
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_review);
		self = this;
		initViews();
		bindReviewData();

	}

}
