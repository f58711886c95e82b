/*
 * Runs the add-car form as an activity. onCreate inflates the layout, looks up the buttons,
 * province row and plate field, then attaches one listener to each and creates the response
 * handler. onActivityResult shows a returned "province" extra in provinceText. The views,
 * carTypeLabel and the handler are package-visible, within reach of the listener and handler
 * classes that receive this activity.
 */
package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.ToastHandler;

public class AddCarDialog extends Activity {
	private TextView cancelButton;
	TextView mpvButton;

	TextView suvButton;
	TextView carButton;
	TextView okButton;
	private RelativeLayout provinceLayout;
	TextView provinceText;
	EditText plateEdit;
	private LinearLayout rootLayout;
	ToastHandler addCarHandler;
	String carTypeLabel;

	public AddCarDialog() {
		// Starts as the five-seat car label, so it is non-null before any type button is tapped.
		carTypeLabel = "五座及以下轿车";
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(new AddCarCancelListener(this));
		carButton.setOnClickListener(new FiveSeatCarClickListener(this));
		suvButton.setOnClickListener(new SuvClickListener(this));
		mpvButton.setOnClickListener(new MpvClickListener(this));
		provinceLayout.setOnClickListener(new ProvinceOpenClickListener(this));
		// The handler is created before the submit listener is attached, so addCarHandler is
		// non-null by the time OK can be clicked.
		addCarHandler = new AddCarResponseHandler(this, this);
		okButton.setOnClickListener(new AddCarSubmitClickListener(this));
	}

	private void bindViews() {
		cancelButton = (TextView) findViewById(R.id.add_car_cancel);
		carButton = (TextView) findViewById(R.id.add_car_car);
		suvButton = (TextView) findViewById(R.id.add_car_suv);
		mpvButton = (TextView) findViewById(R.id.add_car_mpv);
		provinceLayout = (RelativeLayout) findViewById(R.id.select_province);
		provinceText = (TextView) findViewById(R.id.add_car_province);
		plateEdit = (EditText) findViewById(R.id.add_car_plate);
		okButton = (TextView) findViewById(R.id.add_car_ok);
		rootLayout = (LinearLayout) findViewById(R.id.add_car_root_dialog);
	}

	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		super.onActivityResult(request, result, data);
		// Dispatches on the result code only, so any child activity returning RESULT_OK is read
		// for a province extra; other results leave the text unchanged.
		switch (result) {
		case RESULT_OK:
			String province = data.getStringExtra("province");
			provinceText.setText(province);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_add_car);
		// Views must be looked up before bindListeners attaches listeners to them.
		bindViews();
		bindListeners();
	}
}
