/*
 * Settings screen showing the app version, a push-notification switch and entries for feedback,
 * update check and about. onCreate runs initViews, then initListeners, which needs the views found
 * first. pushState and the switch image are set from whether JPush is stopped (0 off, 1 on). Touch
 * and click listeners each receive this activity, and the switch reacts through a touch listener
 * rather than a click listener.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.config.AppConfig;

public class SettingActivity extends BaseActivity {
	private LinearLayout updateLayout;
	private LinearLayout aboutLayout;

	private TextView versionView;

	/**
	 * 0 for off and 1 for on, first set in initListeners from JPush's state; package-visible so
	 * the switch listener can use it.
	 */
	int pushState = 0;

	ImageView noticeSwitch = null;

	private LinearLayout feedbackLayout = null;
	private RelativeLayout backLayout = null;

	private void initViews() {
		noticeSwitch = (ImageView) findViewById(R.id.setting_notice);
		feedbackLayout = (LinearLayout) findViewById(R.id.setting_feedback);
		backLayout = (RelativeLayout) findViewById(R.id.setting_back);
		updateLayout = (LinearLayout) findViewById(R.id.setting_update);
		aboutLayout = (LinearLayout) findViewById(R.id.setting_aboutme);
		versionView = (TextView) findViewById(R.id.setting_version_now);
	}

	/**
	 * 初始化监听器
	 */
	private void initListeners() {
		backLayout.setOnClickListener(new SettingBackListener(this));

		// With version name 1.2.0 the label reads "当前版本:1.2.0".
		versionView.setText("当前版本:" + AppConfig.getVersionName(this));

		// The switch image follows JPush's own stopped flag on every start of the screen, not a
		// stored preference.
		if (JPushInterface.isPushStopped(this)) {
			pushState = 0;
			noticeSwitch.setImageDrawable(this.getResources().getDrawable(
					R.drawable.setting_off));
		} else {
			pushState = 1;
			noticeSwitch.setImageDrawable(this.getResources().getDrawable(
					R.drawable.setting_on));
		}
		// 处理推送选项编辑 Click Event
		noticeSwitch.setOnTouchListener(new PushSwitchTouchListener(this));
		// 处理意见反馈 Bg Color
		feedbackLayout
				.setOnTouchListener(new ButtonHighlightTouchListener(this));
		// 处理意见反馈 Click Event
		feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
		// 处理检查更新 Bg Color
		updateLayout.setOnTouchListener(new ItemHighlightTouchListener(this));
		// 处理检查更新 Click Event
		updateLayout.setOnClickListener(new SettingUpdateClickListener(this));

		aboutLayout.setOnClickListener(new SettingAboutClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initViews();
		initListeners();
	}
}
