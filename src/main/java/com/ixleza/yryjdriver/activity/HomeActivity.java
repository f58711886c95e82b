/*
 * Main screen: a title bar with a city spinner and a login entry, three tabs over a ViewPager of
 * fragments, and a line under the tabs that marks the current one. onCreate checks for updates,
 * computes three line positions from the screen width, picks the city and sets up the pager and
 * tabs. It jumps to page 1 when the "from" extra is "selectCar". Leaving takes two presses of the
 * back key, tracked by the static flags and a timer task. onResume hides the red dot once a
 * UserAccess exists.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.MainPagerAdapter;
import com.ixleza.yryjdriver.config.AppConfig;
import com.ixleza.yryjdriver.database.KeyValueStore;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.Messages;
import com.ixleza.yryjdriver.util.UpdateChecker;

import java.util.Timer;
import java.util.TimerTask;

/**
 * app主界面
 */
public class HomeActivity extends FragmentActivity {
    private LinearLayout userLayout;// 选择登录/注册的布局
    private TextView titleText;// 标头文字
    private ImageView redDot;// 是否登录图标
    Spinner citySpinner;
    /**
     * Static, so this value is shared by every HomeActivity instance and outlives any single
     * screen.
     */
    static Boolean backPressed = false;
    static Boolean exitScheduled = false;

    // 导航栏上3个按钮
    private TextView washTab = null;
    private TextView breakRuleTab = null;// 选择违章代缴界面
    private TextView promotionTab = null;

    private ToastHandler requestCallback;
    private Intent intent;// 意图
    private String fromTag;

    ViewPager viewPager = null;
    private FragmentManager fragmentManager = null;

    private int screenWidth = 0;
    ImageView welcomeLine;// 装饰线

    Timer exitTimer = new Timer();
    /**
     * Built once per activity, together with the Timer above, and scheduled from onKeyDown.
     */
    TimerTask exitTask = new HomeTimerTask(this);

    // 不同界面横线偏移的位置
    double firstIndicatorOffset;
    double secondIndicatorOffset;
    double thirdIndicatorOffset;

    float slideOffset;

    private String[] cityNames = AppState.getInstance().getHotCities();// 城市列表

    /**
     * 未登录明显提示
     */
    final void showLoginDialog() {
        // The negative button has a null listener, so it only closes the dialog; the positive
        // button goes through LoginRedirectListener.
        new AlertDialog.Builder(HomeActivity.this).setTitle("提示").setMessage("您尚未登录或登录已过期,请重新登录...")
                .setPositiveButton("立即登录",new LoginRedirectListener(this))
                .setNegativeButton("稍后登录", null)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化布局
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home);

        // 检查是否有更新
        UpdateChecker.checkForUpdate(this, false);

        // 获取屏幕像素
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        // 设定不同界面横线偏移的位置
        firstIndicatorOffset = screenWidth * 12 / 128;
        secondIndicatorOffset = screenWidth * 55 / 128;
        thirdIndicatorOffset = screenWidth * 98 / 128;

        // 让名字根据真实环境自动变化
        titleText = (TextView) this.findViewById(R.id.id_title);
        // Any value other than 0 switches the title to the test-version text.
        if (AppConfig.environment != 0)
            titleText.setText("亿人易驾(测试版)");

        // 设置导航栏上3个按钮
        washTab = (TextView) findViewById(R.id.id_tab_wash);
        breakRuleTab = (TextView) findViewById(R.id.id_tab_break_rule);
        promotionTab = (TextView) findViewById(R.id.id_tab_promotion);

        // item切换viewpager 点击事件 设置一个Pager来显示界面
        viewPager = (ViewPager) findViewById(R.id.home_viewPager);
        redDot = (ImageView) findViewById(R.id.home_red_dotted);

        // 设置Spinner 来选城市
        citySpinner = (Spinner) findViewById(R.id.home_city);
        // 定义ArrayAdapter设置选中城市
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(this,
                R.layout.home_city_spinner, cityNames);
        citySpinner.setAdapter(cityAdapter);

        // 默认设置南京
        AppState.getInstance().setDistrict("南京");
        // 事先有选择过 则显示选择过的
        if (KeyValueStore.getValue(this, "city") != null)
            AppState.getInstance().setDistrict(
                    KeyValueStore.getValue(this, "city"));

        // 显示城市定位信息
        if (AppState.getInstance().getCity() != null) {
            // The located city is set last, so it wins over both the default and the stored "city"
            // value.
            AppState.getInstance().setDistrict(AppState.getInstance().getCity());
            Messages.logInfo("定位网络获取位置="
                    + AppState.getInstance().getCity());
        }

        // The first hot city whose name appears inside the district is selected; for example, a
        // district "南京市" selects "南京" if that name is in the list. If no name matches,
        // setSelection is never called.
        for (int i = 0; i < cityNames.length; i++) {
            if (AppState.getInstance().getDistrict().contains(cityNames[i])) {
                citySpinner.setSelection(i);
                break;
            }
        }
        // 设置监听事件，当选择城市时调用
        citySpinner.setOnItemSelectedListener(new CitySelectListener(this));

        // 得到Fragment管理器
        fragmentManager = getSupportFragmentManager();

        userLayout = (LinearLayout) this.findViewById(R.id.id_user);// 登录/注册的布局
        welcomeLine = (ImageView) this.findViewById(R.id.welcome_line);


        requestCallback = new HomeLoginHandler(this, this);

        // Keeps the pages near the current one alive instead of destroying them when the user
        // swipes away.
        viewPager.setOffscreenPageLimit(4);

        // 传过来的标志
        intent = getIntent();
        fromTag = intent.getStringExtra("from");

        // 给导航栏上的注册登录按钮设置监听事件
        userLayout.setOnClickListener(new HomeProfileClickListener(this));

        // 初始化分隔线的位置
        Animation animation = new TranslateAnimation(0, (float) firstIndicatorOffset, 0, 0);
        // Records where the line now sits, which is the same offset the animation moves it to.
        slideOffset = (float) firstIndicatorOffset;
        animation.setFillAfter(true);
        // fillAfter keeps the line at the end position once this 5 ms animation finishes, so it
        // shows under the first tab almost at once.
        animation.setDuration(5);
        welcomeLine.startAnimation(animation);

        // 设置管理器
        viewPager.setAdapter(new MainPagerAdapter(fragmentManager));

        // 设置初始显示第一个界面
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
        // After the adapter and the page listener are set, so the page shows and the line follows
        if ("selectCar".equals(fromTag)) {
            // 定位到第二个界面
            viewPager.setCurrentItem(1);
        }

        // 设置3个界面点的监听事件，当点击时切换界面
        washTab.setOnClickListener(new HomeWashTabListener(this));
        breakRuleTab.setOnClickListener(new HomeBreakRuleTabListener(this));
        promotionTab.setOnClickListener(new HomePromotionTabListener(this));
    }

    // 点击两次退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!backPressed) {
                backPressed = true;
                Toast.makeText(this, "再按一次后退键退出应用程序", Toast.LENGTH_SHORT)
                        .show();

                // exitTask is scheduled to run 2000 ms after the first press, but only while
                // exitScheduled is false.
                if (!exitScheduled)
                    exitTimer.schedule(exitTask, 2000);
            } else {
                // A back press while backPressed is still true closes this screen and calls the
                // application's exitApp.
                finish();
                MyApplication.getInstance().exitApp();
            }
        }

        // super.onKeyDown is not called, and this method returns false for every key.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getInstance().getUserAccess(this) != null) {
            redDot.setVisibility(View.GONE); // 使登录注册的的红点不显示
        }
    }
}
