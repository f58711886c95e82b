/*
 * First registration step: enter a phone number, request an SMS code and verify it. initViews
 * binds the views and creates the SMS-code and verify callbacks. initListeners then attaches the
 * text watchers and click listeners to those views, so it has to run second.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.ToastHandler;

public class Register1Activity extends BaseActivity{
	TextView cannotReceiveCodeText;
	TextView nextButton = null;
	EditText phoneInput = null;
	EditText codeInput = null;
	TextView getCodeButton = null;
	ToastHandler sendCodeCallback = null;
	ToastHandler verifyCallback;
	String phoneNumber = null;
	Handler countdownHandler = null;
	/**
	 * Starts at 60. Nothing in this class changes or resets it.
	 */
	int countdownSeconds = 60;
	public static Register1Activity instance;
	
	private void initViews(){
		// Exposes the live first-step screen to other classes, and is set before any view lookups.
		instance = this;
		nextButton = (TextView) findViewById(R.id.register_next);
		phoneInput = (EditText) findViewById(R.id.register1_phone);
		getCodeButton = (TextView) findViewById(R.id.register1_get_verification);
		codeInput = (EditText) findViewById(R.id.register1_code);
		cannotReceiveCodeText = (TextView) findViewById(R.id.can_not_rcv_code);
		sendCodeCallback = new SmsCodeHandler(this,this);
		verifyCallback = new RegisterVerifyHandler(this,this);
	}
	
	private void initListeners(){
		codeInput.setOnFocusChangeListener(new ClearOnFocusListener(this));
		// The phone field has its own length watcher. The code field gets a separate watcher,
		// which is attached only to the code field.
		phoneInput.addTextChangedListener(new RegisterPhoneLengthWatcher(this));

		codeInput.addTextChangedListener(new CodeAndPhoneWatcher(this));
		getCodeButton.setOnClickListener(new SendCodeClickListener(this));
		cannotReceiveCodeText.setOnClickListener(new RegisterNoCodeClickListener(this));
		nextButton.setOnClickListener(new VerifyClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register1);
		
		initViews();
		initListeners();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
