/*
 * Shows the driver's wallet: the balance, a list of cards, and controls for history, balance
 * details and adding a card. Each time the screen resumes it sends a GET to the driver's wallet
 * endpoint, and AccountHandler handles the reply. onCreate finds the views, tunes the shared JSON
 * mapper, installs the listeners and creates the callback, so all of these exist before the first
 * request. When the caller passes "MemberUserActivity" as the "from" extra, the add-card action
 * starts at once.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.CardListAdapter;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.view.MyListView;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * 我的钱包
 */
public class AccountActivity extends BaseActivity {

    private RelativeLayout backButton = null;
    private LinearLayout walletLayout = null;
    private RelativeLayout addCardButton;
    TextView balanceText;
    CardListAdapter cardAdapter;
    MyListView cardList;
    ObjectMapper mapper = JsonMapper.getMapper();
    UserAccess user;
    private ToastHandler callback;
    private Intent intent;
    private String fromPage;
    private LinearLayout historyLayout;

    /**
     * The wallet is fetched on every resume rather than once, so the balance and cards reload
     * whenever the user returns from another screen. Android runs onCreate before onResume, so
     * callback is already set here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HttpHelper.get(
                this,
                "/driver/"
                        + MyApplication.getInstance().getUserAccess(this).getId()
                        + "/wallet?token="
                        + MyApplication.getInstance().getUserAccess(this)
                        .getToken(), callback);
    }

    /**
     * Other code can call this to reload the wallet; it simply repeats the request made in
     * onResume.
     */
    public void refresh() {
        this.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        user = MyApplication.getInstance().getUserAccess(this);
        backButton = (RelativeLayout) findViewById(R.id.account_back);
        walletLayout = (LinearLayout) findViewById(R.id.account_wallet);
        balanceText = (TextView) findViewById(R.id.account_balance);
        addCardButton = (RelativeLayout) findViewById(R.id.account_add_card);
        cardList = (MyListView) findViewById(R.id.account_cardlist);
        historyLayout = (LinearLayout) findViewById(R.id.account_history);

        // Unknown JSON properties in replies are ignored instead of failing deserialization, so
        // extra server fields do not break parsing.
        mapper.getDeserializationConfig().set(
                DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        intent = getIntent();
        fromPage = intent.getStringExtra("from");
        historyLayout.setOnClickListener(new AccountOrderClickListener(this));
        // The handler gets this activity twice, once as a Context and once as the screen it
        // updates.
        callback = new AccountHandler(this, this);
        backButton.setOnClickListener(new AccountFinishListener(this));
        walletLayout.setOnClickListener(new AccountBalanceClickListener(this));
        addCardButton.setOnClickListener(new AddCardDialogListener(this));

        // This runs after the add-card listener is installed on the line above, so performClick
        // opens the add-card flow right away for callers from that page.
        if("MemberUserActivity".equals(fromPage)) {
            addCardButton.performClick();
        }
    }

}
