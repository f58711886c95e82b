/*
 * Shows the smart box's car check from the "carCheckList" extra: its score, its description and
 * its list of items, plus a back control. onCreate runs initViews, which reads the extra and finds
 * the views, then bindData, which needs both.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.ChecklistAdapter;
import com.ixleza.yryjdriver.entity.CarCheckList;
import com.ixleza.yryjdriver.view.MyListView;

// 智能盒子界面
public class SmartBoxStatusActivity extends BaseActivity {

	//车检项目集合
	private CarCheckList checkList;

	private TextView scoreView;
	private TextView descriptionView;
	private RelativeLayout backLayout;

	private MyListView listView;

	private Intent intent;

	private void initViews() {
		intent = getIntent();
		// getExtras returns null for an Intent without extras, so the launching Intent must carry
		// "carCheckList".
		checkList = (CarCheckList) intent.getExtras().get("carCheckList");
		backLayout = (RelativeLayout) findViewById(R.id.status_back);
		scoreView = (TextView) findViewById(R.id.status_score);
		descriptionView = (TextView) findViewById(R.id.status_description);
		listView = (MyListView) findViewById(R.id.car_check_list);
	}

	private void bindData() {
		// Appending "" passes a String; if getScore returns an int, setText(int) would treat it as
		// a resource id.
		scoreView.setText(checkList.getScore() + "");
		descriptionView.setText(checkList.getDescription());
		listView.setAdapter(new ChecklistAdapter(this, checkList.getData()));
		backLayout.setOnClickListener(new SmartBoxStatusCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_box_status);
		initViews();
		bindData();
	}

}
