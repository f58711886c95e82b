/*
 * Shows and edits the driver's gender as two tappable rows, man and woman, for the UserInfo passed
 * in the "userInfo" extra. onCreate wires the back arrow, looks up the views, then calls
 * initGenderListeners. That method highlights the current gender and attaches a click listener to
 * each row. selectMan and selectWoman each repaint all six gender views, so only one side at a
 * time shows its selected image, highlight color and tick. The request handler is kept in
 * requestCallback, and the click listeners get this activity.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserInfo;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * 性别
 */
@SuppressWarnings("deprecation")
public class DriverGenderActivity extends BaseActivity {

    private RelativeLayout manLayout;// 选中男生的布局
    private RelativeLayout womanLayout;// 选中女生的布局
    private ImageView manImage;// 男生标志的图片
    private ImageView womanImage;// 女生标志的图片
    private ImageView manSelectIcon;// 男生被选中的标志
    private ImageView womanSelectIcon;// 女生被选中的标志
    private TextView manText;
    private TextView womanText;
    UserInfo userInfo;
    String gender;
    ToastHandler requestCallback;
    ObjectMapper objectMapper = JsonMapper.getMapper();
    private RelativeLayout backLayout;// 返回箭头

    /**
     * 处理各种按钮的事件
     */
    private void initGenderListeners() {

        // 初始化性别显示
        // Uses "female".equals(...) so a null gender does not throw. Anything other than exactly
        // "female", including null, shows male as selected.
        if ("female".equals(userInfo.getGender()))
            selectWoman();
        else
            selectMan();

        // Created before either row listener is attached, so requestCallback is already set by the
        // time any tap can happen.
        requestCallback = new DriverGenderUpdateHandler(this,this);

        // 男生布局点击实现转变
        manLayout.setOnClickListener(new DriverGenderMaleClickListener(this));

        // 女生布局点击实现转变
        womanLayout.setOnClickListener(new DriverGenderFemaleClickListener(this));
    }

    private void findViews(){
        // 男女按钮布局
        manLayout = (RelativeLayout) this.findViewById(R.id.driver_gender_man);
        womanLayout = (RelativeLayout) this.findViewById(R.id.driver_gender_woman);

        // 设置男女图片
        manImage = (ImageView) this.findViewById(R.id.driver_gender_img_man);
        womanImage = (ImageView) this.findViewById(R.id.driver_gender_img_woman);

        // 设置被选中的标志
        manSelectIcon = (ImageView) this.findViewById(R.id.driver_gender_select_man);
        womanSelectIcon = (ImageView) this.findViewById(R.id.driver_gender_select_woman);

        // 设置男女文字
        manText = (TextView) this.findViewById(R.id.driver_gender_text_man);
        womanText = (TextView) this.findViewById(R.id.driver_gender_text_woman);
    }

    /**
     * 选男生时的显示
     */
    final void selectMan() {
        // Both images, both text colors and both ticks are set on every call, so the result does
        // not depend on which side was shown before.
        manImage.setImageDrawable(getResources().getDrawable(R.drawable.gender_man_select));
        womanImage.setImageDrawable(getResources().getDrawable(R.drawable.gender_woman));
        // Both colors are fully opaque ARGB values; selectWoman uses the same two values with the
        // sides swapped.
        manText.setTextColor(0xFF397DE4);
        womanText.setTextColor(0xFF666666);
        manSelectIcon.setVisibility(View.VISIBLE);
        womanSelectIcon.setVisibility(View.GONE);
    }


    /**
     * 选女生时的显示
     */
    final void selectWoman() {
        manImage.setImageDrawable(getResources().getDrawable(R.drawable.gender_man));
        womanImage.setImageDrawable(getResources().getDrawable(R.drawable.gender_woman_select));
        manText.setTextColor(0xFF666666);
        womanText.setTextColor(0xFF397DE4);
        manSelectIcon.setVisibility(View.GONE);
        womanSelectIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_gender);
        // The caller must pass a UserInfo under "userInfo", because initGenderListeners reads its
        // gender straight away.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");

        backLayout = (RelativeLayout) this.findViewById(R.id.driver_phone_back);
        backLayout.setOnClickListener(new DriverGenderCloseListener(this));

        // findViews must run before initGenderListeners, because selecting a gender writes to the
        // views it looks up; in the reverse order, the first select call would hit null fields.
        findViews();
        initGenderListeners();
    }
}
