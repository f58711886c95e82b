/*
 * Second registration step: collects password, plate, vehicle type and agreement, then submits.
 * The phone field is prefilled from the "phone" extra of the launching intent. The province is
 * picked in another activity and comes back through onActivityResult. initViews stores the intent
 * and binds the views that initListeners uses, so it must run first.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import org.codehaus.jackson.map.ObjectMapper;

public class Register2Activity extends BaseActivity{
	TextView nextButton = null;
	EditText phoneInput = null;
	EditText passwordInput = null;
	EditText passwordAgainInput;
	EditText carNoInput = null;
	CheckBox agreeCheckBox;
	TextView provinceText;
	TextView carButton;
	TextView suvButton;
	TextView mpvButton;
	String washType;
	private TextView treatyText;
	private Intent intent;
	ToastHandler registerCallback;
	Spinner plateSpinner;
	public static Register2Activity instance;
	
	/**
	 * Shared mapper obtained from JsonMapper.
	 */
	ObjectMapper jsonMapper = JsonMapper.getMapper();
	
	private void initViews(){
		instance = this;
		nextButton = (TextView) findViewById(R.id.register_next);
		phoneInput = (EditText) findViewById(R.id.register2_phone);
		passwordInput = (EditText) findViewById(R.id.register2_password);
		passwordAgainInput = (EditText) findViewById(R.id.register2_password_again);
		carNoInput = (EditText) findViewById(R.id.register2_carno);
		agreeCheckBox = (CheckBox) findViewById(R.id.register2_agreed);
		provinceText = (TextView) findViewById(R.id.register2_province);
		treatyText = (TextView)findViewById(R.id.register2_treaty);
		carButton = (TextView) findViewById(R.id.register2_car);
		suvButton = (TextView) findViewById(R.id.register2_suv);
		mpvButton = (TextView) findViewById(R.id.register2_mpv);
		
		// The plate spinner is filled from the array_plate string array, with each row laid out by
		// spinner_plate.
		plateSpinner = (Spinner) findViewById(R.id.register2_abc);
		String [] plateArray = getResources().getStringArray(R.array.array_plate);
		ArrayAdapter<String> plateArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_plate, plateArray);
		plateSpinner.setAdapter(plateArrayAdapter);
		
		// Kept so that initListeners can read the "phone" extra later.
		intent = getIntent();
		
		treatyText.setOnClickListener(new TreatyClickListener(this));
		
		// Created once per activity. RegisterResultHandler receives this activity.
		registerCallback = new RegisterResultHandler(this, this);
	}
	
	private void initListeners(){
		phoneInput.setText(intent.getStringExtra("phone"));
		
        provinceText.setOnClickListener(new ProvinceClickListener(this));
        carButton.setOnClickListener(new FiveSeatClickListener(this));
        suvButton.setOnClickListener(new SuvClickListener(this));
        mpvButton.setOnClickListener(new MpvClickListener(this));
        nextButton.setOnClickListener(new RegisterSubmitClickListener(this));
        
		// Each input gets its own watcher, and the agreement checkbox gets a checked-change
		// listener.
		passwordInput.addTextChangedListener(new RegisterPasswordWatcher(this));
		passwordAgainInput.addTextChangedListener(new RegisterPasswordAgainWatcher(this));
		carNoInput.addTextChangedListener(new RegisterCarNoWatcher(this));
		agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result updates the province text. A cancelled pick leaves it unchanged.
		// requestCode is not checked, so any OK result carrying a "province" extra is applied.
		if(resultCode==RESULT_OK){
			provinceText.setText(data.getStringExtra("province"));
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register2);
		
		initViews();
		initListeners();
	}
}
