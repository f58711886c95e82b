/*
 * Activates a device for a car. The driver either types an activation code and password or scans
 * them from a code. initViews reads the car plate from the "plate" intent extra and creates
 * ActivateHandler. setListeners wires the back, scan and submit controls. activate then PUTs a
 * JSON body to the activation endpoint with the user's token. A scan result comes back through
 * onActivityResult and is split into code and password before the same activate call.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ActivateActivity extends BaseActivity {

    private RelativeLayout backButton;
    private LinearLayout scanButton;
    EditText codeInput;
    EditText pwdInput;
    TextView okButton;
    private String plate;
    private ToastHandler callback;
    private Intent intent;

    /**
     * This must run before setListeners and activate, because they rely on the views, the plate
     * and the callback set here.
     */
    private void initViews() {
        codeInput = (EditText) findViewById(R.id.activate_code);
        pwdInput = (EditText) findViewById(R.id.activate_pwd);
        okButton = (TextView) findViewById(R.id.activate_ok);
        backButton = (RelativeLayout) findViewById(R.id.activate_back);
        scanButton = (LinearLayout) findViewById(R.id.activate_to_scan);
        intent = getIntent();
        plate = intent.getStringExtra("plate");
        callback = new ActivateHandler(this, this);
    }

    /**
     * The request body is built as JSON text. The model is fixed, only the plate is URL-encoded,
     * and code and pwd are quoted as JSON strings.
     */
    final void activate(String code, String pwd) {
        // The token goes in the query string; the driver id goes in the body.
        String url = "/smartbox/activation?token="
                + MyApplication.getInstance().getUserAccess(this).getToken();
        String jsonString = "{"
                + "\"driverUuid\":\""
                + MyApplication.getInstance().getUserAccess(this).getId()
                + "\",\"model\":\"IDD-213GL\",\"plate\":\""
                + URLEncoder.encode(plate) + "\",\"activationId\":" + JSONObject.quote(code)
                + ", \"password\":" + JSONObject.quote(pwd) + "}";
        // Disabling OK blocks repeat submissions while the request is pending. Nothing in this
        // class turns it back on.
        okButton.setEnabled(false);
        HttpHelper.put(this, url, jsonString, callback);
    }

    private void setListeners() {
        backButton.setOnClickListener(new ActivateCloseListener(this));
        scanButton.setOnClickListener(new ActivateCaptureClickListener(this));
        okButton.setOnClickListener(new ActivateSubmitClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 5 is handled; every other result reaches only
        // the superclass.
        if (resultCode == RESULT_OK && requestCode == 5) {
            // The "result" extra is the decoded text that CaptureActivity returns.
            String result = data.getStringExtra("result");
            // Scanned text must contain "golo" and a '-' at index 4 or later; other text is
            // ignored. For example, "golo1234-abcd" gives activation id "1234" and password "abcd".
            if (result.contains("golo") && result.indexOf("-") >= 4) {
                String aId = result.substring(4, result.indexOf("-"));
                String pwd = result.substring(result.indexOf("-") + 1);
                activate(aId, pwd);
            }
        }
    }

    /**
     * The layout must be set before initViews can find its views, and initViews must run before
     * setListeners attaches to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate);
        initViews();
        setListeners();
    }

}
