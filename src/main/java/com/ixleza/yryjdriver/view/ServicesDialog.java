/*
 * A slightly translucent, full-width dialog activity for choosing services. onCreate sizes the
 * window, looks up the tables, store field and buttons, and records the screen size. It then
 * requests the services for the current district from AppState, with the response passed to a
 * ServicesResponseHandler built with this activity.
 */
package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.location.AppState;

import java.net.URLEncoder;

public class ServicesDialog extends Activity {
    private ToastHandler requestCallback;
    private int screenHeight;
    private TextView areaText;
    TableLayout areaTable;
    TableLayout serviceTable;
    TableLayout sortTable;
    EditText storeEdit;
    TextView okButton;
    TextView cancelButton;
    int screenWidth;
    String[] selections = new String[]{"", "", "", ""};

    private void loadServiceData() {
        // The area label shows the same district string that the request uses.
        this.areaText.setText(AppState.getInstance().getDistrict());
        this.requestCallback = new ServicesResponseHandler(this, this);
        // The district is URL-encoded with the platform default charset, so a space becomes '+',
        // e.g. "Chao Yang" gives "/services/Chao+Yang".
        HttpHelper.get(this, "/services/" + URLEncoder.encode(AppState.getInstance().getDistrict()), this.requestCallback);
    }

    private void initViews() {
        this.sortTable = (TableLayout) findViewById(R.id.services_sort);
        this.serviceTable = (TableLayout) findViewById(R.id.services_service);
        this.areaTable = (TableLayout) findViewById(R.id.services_area);
        this.areaText = (TextView) findViewById(R.id.services_area_text);
        this.storeEdit = (EditText) findViewById(R.id.services_store);
        this.okButton = (TextView) findViewById(R.id.services_ok);
        this.cancelButton = (TextView) findViewById(R.id.services_cancel);
        Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Display.getWidth and getHeight give the display size in pixels, read once at creation.
        this.screenWidth = defaultDisplay.getWidth();
        this.screenHeight = defaultDisplay.getHeight();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_services);
        // Alpha 0.9 makes the whole window slightly see-through; setLayout stretches it to full
        // width while its height wraps the content.
        getWindow().getAttributes().alpha = 0.9f;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
        // Runs after initViews because loadServiceData writes to areaText.
        loadServiceData();
    }
}
