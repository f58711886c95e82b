/*
 * Edits a car's license details: the ticket-query city, the engine number and a license photo.
 * initData reads the car from the "car" intent extra and loads the hot-city list. populateViews
 * fills the spinner and fields, shows any existing license photo, downloads a local copy of it,
 * and installs listeners, including the submit listener that uses CarModifyHandler. A newly picked
 * photo returns through onActivityResult and is uploaded to the car's licensePhoto endpoint.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.ImageUploader;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.ixleza.yryjdriver.util.Messages;
import com.ixleza.yryjdriver.util.PhotoPicker;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CarLicenseActivity extends BaseActivity {

    private RelativeLayout backButton;
    EditText engineInput;
    /**
     * The local path where an existing license photo is downloaded, under the external storage
     * root.
     */
    String photoPath;
    private TextView photoText;
    private TextView plateText;
    private TextView okButton;
    private ImageView helpButton;
    Spinner citySpinner;
    private BitmapUtils bitmapUtils;
    private HttpUtils httpUtils;
    /**
     * Hot cities from AppState; both the spinner entries and the matching of the saved query city
     * use this array.
     */
    private String[] cities;
    /**
     * Set only after a photo is picked successfully.
     */
    String uploadPath;
    ToastHandler callback;
    private Intent intent;
    MyCar car;
    ImageView licensePic;

    /**
     * Must run before populateViews, which uses car, cities and the views found here.
     */
    private void initData() {
        intent = getIntent();
        car = (MyCar) intent.getSerializableExtra("car");
        plateText = (TextView) findViewById(R.id.license_plate);
        licensePic = (ImageView) findViewById(R.id.license_pic);
        photoText = (TextView) findViewById(R.id.license_photo);
        citySpinner = (Spinner) findViewById(R.id.license_city);
        okButton = (TextView) findViewById(R.id.carlicense_ok);
        helpButton = (ImageView) findViewById(R.id.license_engin_help);
        engineInput = (EditText) findViewById(R.id.license_engine_number);
        // BitmapUtils caches images in memory only; nothing is written to its disk cache.
        bitmapUtils = new BitmapUtils(this);
        bitmapUtils.configMemoryCacheEnabled(true);
        bitmapUtils.configDiskCacheEnabled(false);
        httpUtils = new HttpUtils();
        cities = AppState.getInstance().getHotCities();
    }

    private void populateViews() {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, cities);
        citySpinner.setAdapter(spinnerAdapter);
        plateText.setText(car.getPlate());

        photoPath = Environment.getExternalStorageDirectory().toString()
                + "/xiaoyiDriver/carLicense.jpg";
        // A null or empty photo URL skips both the preview and the download.
        if (car.getLicensePhoto() != null
                && !car.getLicensePhoto().equals("")) {
            bitmapUtils.display(licensePic, car.getLicensePhoto());
            httpUtils.download(car.getLicensePhoto(), photoPath,
                    new CarLicenseDownloadCallback(this));
        }
        // The first hot city that appears inside the saved first query city is selected. For
        // example, with saved city "AB" and cities {"A","B"}, index 0 is chosen. If nothing
        // matches, the spinner keeps its default selection.
        if (car.getQueryTicketCity() != null
                && car.getQueryTicketCity().length > 0) {
            for (int i = 0; i < cities.length; i++) {
                if (car.getQueryTicketCity()[0].contains(cities[i])) {
                    Messages.logInfo("循环到的城市=" + car.getQueryTicketCity()[0] + ",i="+i);
                    citySpinner.setSelection(i);
                    break;
                }
            }
        }

        if (car.getEngineNumber() != null
                && !car.getEngineNumber().equals("")) {
            engineInput.setText(car.getEngineNumber());
        }
        photoText.setOnClickListener(new CarLicenseSelectListener(this));
        // The callback must exist before the submit listener can send an update.
        callback = new CarModifyHandler(this, this);
        okButton.setOnClickListener(new EngineNumberSubmitListener(this));
        helpButton.setOnClickListener(new CarLicenseHelpClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is passed to PhotoPicker first, here with arguments 3 and 2, whatever the
        // request code.
        PhotoPicker.handleResult(CarLicenseActivity.this, licensePic,
                requestCode, resultCode, intent, 3, 2);
        // Request code 200 with RESULT_OK starts the upload of the picked image.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            File file = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            uploadPath = file.getAbsolutePath() + "/xiaoyi/upload/foobar.jpg";
            licensePic.setOnClickListener(new CarLicensePhotoClickListener(this));
            try {
                // The plate is upper-cased and URL-encoded as UTF-8 so it is safe as a path
                // segment. The token goes in the query string.
                ImageUploader.uploadImage(
                        this,
                        "foobar.jpg",
                        "/driver/"
                                + MyApplication.getInstance()
                                .getUserAccess(this).getId()
                                + "/car/"
                                + URLEncoder.encode(car.getPlate()
                                .toUpperCase(), "UTF-8")
                                + "/licensePhoto?token="
                                + MyApplication.getInstance()
                                .getUserAccess(this).getToken()
                );
            } catch (UnsupportedEncodingException e) {
                // Java requires every platform to support UTF-8, so this catch is not reached in
                // practice.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlicense);
        // The back control is looked up by the about_back id in this layout.
        backButton = (RelativeLayout) findViewById(R.id.about_back);
        backButton
                .setOnClickListener(new CarLicenseCloseListener(this));
        initData();
        populateViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
