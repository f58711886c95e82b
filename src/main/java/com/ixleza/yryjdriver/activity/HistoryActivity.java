/*
 * Shows the driver's past services. onCreate looks up the views and the logged-in UserAccess. Each
 * onResume calls loadHistory, which sends a GET for the driver's service list and passes the reply
 * to HistoryHandler along with this activity.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.History;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.view.MyListView;

import java.util.List;

/**
 * 历史服务
 */
public class HistoryActivity extends BaseActivity {
    MyListView historyList;
    List<History> histories;

    private UserAccess userAccess;
    private RelativeLayout backLayout;// 返回箭头

    /**
     * 请求服务历史
     */
    private void loadHistory() {
        backLayout.setOnClickListener(new HistoryCloseListener(this));
        // Example: an id of 42 and a token of t1 give "/driver/42/service?token=t1". userAccess
        // must not be null here, so this screen needs a logged-in user.
        HttpHelper
                .get(this, "/driver/" + userAccess.getId()
                        + "/service?token=" + userAccess.getToken(),
                        new HistoryHandler(this,this));
    }

    private void findViews(){
        backLayout = (RelativeLayout) this.findViewById(R.id.history_back);// 返回箭头

        historyList = (MyListView) findViewById(R.id.history_list);

        userAccess = MyApplication.getInstance().getUserAccess(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        findViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the list every time the screen comes
        // back to the front.
        loadHistory();// 请求服务历史
    }
}
