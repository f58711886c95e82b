/*
 * Shows the driver's profile: phone, nickname, gender, head photo, age and years of driving. Each
 * field opens an editor through its own listener. The profile comes from the "userInfo" intent
 * extra, or from AppState when that extra is missing. Both the profile and the AppState singleton
 * are saved to the instance state and restored from it. A new head photo returns through
 * onActivityResult, is passed to PhotoPicker, and is uploaded to the driver's photo endpoint.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserInfo;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.ImageUploader;
import com.ixleza.yryjdriver.util.PhotoPicker;
import com.lidroid.xutils.BitmapUtils;

import java.util.Calendar;

public class DriverActivity extends BaseActivity {

    private RelativeLayout backButton = null;
    private LinearLayout passwordLayout = null;
    private LinearLayout changeAgeLayout;
    private LinearLayout phoneEditor;
    private TextView ageText;
    private TextView drivingAgeText;
    private LinearLayout sexLayout;
    private TextView phoneText;
    private TextView sexText;
    private LinearLayout nicknameLayout;
    private TextView nicknameText;
    private LinearLayout drivingFromLayout;


    /**
     * Taken from the intent or AppState in onCreate, and replaced from the saved bundle in
     * onRestoreInstanceState.
     */
    UserInfo user;
    private LinearLayout photoLayout;
    private ImageView headPortrait;
    private BitmapUtils bitmapUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);

        bitmapUtils = new BitmapUtils(this);
        bitmapUtils.configMemoryCacheEnabled(true);
        bitmapUtils.configDiskCacheEnabled(false);

        // With no "userInfo" extra, the app-wide profile in AppState is used.
        user = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (user == null) {
            user = AppState.getInstance().getUserInfo();
        }
        backButton = (RelativeLayout) findViewById(R.id.driver_back);
        phoneEditor = (LinearLayout) findViewById(R.id.driver_phone_editer);
        sexLayout = (LinearLayout) findViewById(R.id.driver_change_sex);
        passwordLayout = (LinearLayout) findViewById(R.id.driver_change_password);
        changeAgeLayout = (LinearLayout) findViewById(R.id.driver_change_age);
        nicknameLayout = (LinearLayout) findViewById(R.id.driver_change_nikename);
        phoneText = (TextView) findViewById(R.id.driver_phone);
        nicknameText = (TextView) findViewById(R.id.driver_nike_name);
        sexText = (TextView) findViewById(R.id.driver_sex);
        ageText = (TextView) findViewById(R.id.driver_age);
        drivingAgeText = (TextView) findViewById(R.id.driver_driving_age);
        headPortrait = (ImageView) findViewById(R.id.profile_head_portrait);
        photoLayout = (LinearLayout) findViewById(R.id.driver_photo);
        drivingFromLayout = (LinearLayout) findViewById(R.id.driver_driving_from);

        // Only the first phone number is shown; the phone list must not be empty.
        phoneText.setText(user.getPhone().get(0));
        nicknameText.setText(user.getNickname());
        bitmapUtils.display(headPortrait, user.getPhoto());
        // Any gender other than "female", including null, shows the male label.
        if ("female".equals(user.getGender())) {
            sexText.setText("女");
        } else {
            sexText.setText("男");
        }
        // A birth value of 0 counts as unset. Negative values, which are before 1970, still
        // produce an age.
        if (user.getBirth() != 0) {
            Calendar now = Calendar.getInstance();
            Calendar birth = Calendar.getInstance();
            birth.setTimeInMillis(user.getBirth());
            // Years are counted, then one is subtracted if this year's birthday has not come yet.
            // For example, a year difference of 34 with a birth month later than the current
            // month, or the same month and a later day, gives 33.
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)) {
                age--;
            }
            if(now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
            ageText.setText(""+age);
        }

        // Unlike the birth check, this needs a strictly positive time, so a zero or negative value
        // leaves the driving-age field blank.
        if (user.getDrivingFrom() > 0) {
            Calendar now = Calendar.getInstance();
            Calendar drivingFrom = Calendar.getInstance();
            drivingFrom.setTimeInMillis(user.getDrivingFrom());
            // Uses the same calculation as the age, giving whole years of driving.
            int age = now.get(Calendar.YEAR) - drivingFrom.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < drivingFrom.get(Calendar.MONTH)) {
                age--;
            }
            if(now.get(Calendar.MONTH) == drivingFrom.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < drivingFrom.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
            drivingAgeText.setText("" + age);
        }

        backButton.setOnClickListener(new DriverActivityCloseListener(this));
        phoneEditor.setOnClickListener(new DriverActivityPhoneClickListener(this));
        nicknameLayout.setOnClickListener(new DriverActivityNicknameClickListener(this));
        photoLayout.setOnClickListener(new DriverActivityPhotoClickListener(this));
        sexLayout.setOnClickListener(new DriverActivityGenderClickListener(this));
        passwordLayout.setOnClickListener(new DriverActivityPasswordClickListener(this));
        changeAgeLayout.setOnClickListener(new DriverActivityAgeClickListener(this));
        drivingFromLayout.setOnClickListener(new DriverActivityFromClickListener(this));

    }

    /**
     * Both the profile and the app-wide AppState singleton are restored, so the state comes back
     * after the process is recreated.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore value of members from saved state

        user = (UserInfo) savedInstanceState.getSerializable("userInfo");
        AppState.setInstance((AppState) savedInstanceState.getSerializable("staticMap"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("userInfo", user);
        outState.putSerializable("staticMap", AppState.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The picked image is handed to PhotoPicker with arguments 1 and 1, the head-photo view
        // being its target.
        PhotoPicker.handleResult(DriverActivity.this, headPortrait,
                requestCode, resultCode, intent, 1, 1);
        // After a successful pick, the image is uploaded as the driver's photo, with the token in
        // the query string.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            ImageUploader.uploadImage(DriverActivity.this,
                    "foobar.jpg",
                    "/driver/"
                            + MyApplication.getInstance().getUserAccess(this).getId()
                            + "/photo?token="
                            + MyApplication.getInstance().getUserAccess(this).getToken()
            );

        }
    }
}
