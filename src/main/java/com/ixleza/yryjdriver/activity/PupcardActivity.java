/*
 * Lists top-up card products. onCreate wires the back button, binds the list and image, reads the
 * stored UserAccess, and then requests the product list for this driver. The reply goes to a
 * ProductInfoHandler, which is given this activity.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.http.HttpHelper;

public class PupcardActivity extends BaseActivity{

	/**
	 * Set at the start of onCreate. It is the context for the request and for the UserAccess
	 * lookup.
	 */
	PupcardActivity selfActivity;
    private RelativeLayout backLayout;
    ListView pupcardList;
    private ImageView pupcardPic;
    private UserAccess userAccess;
  
    /**
     * For id "d1" and token "t" this requests "/productInfo/d1/driver/TopupCard?token=t". It needs
     * userAccess, so it must run after initViews.
     */
    private void loadProducts(){
    	String iccardUrl = "/productInfo/"+userAccess.getId()+"/driver/TopupCard?token="+userAccess.getToken();
		HttpHelper.get(selfActivity, iccardUrl, new ProductInfoHandler(this, selfActivity));
    }
    
    private void initViews(){
    	pupcardPic = (ImageView) findViewById(R.id.pupcard_pic);
    	pupcardList = (ListView) findViewById(R.id.pupcard_list);
    	this.userAccess = MyApplication.getInstance().getUserAccess(selfActivity);
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selfActivity = this;
		setContentView(R.layout.activity_pupcard);
		backLayout = (RelativeLayout) findViewById(R.id.activity_back);
		backLayout.setOnClickListener(new PupcardCloseListener(this));
		
		initViews();
		loadProducts();
	}
	
}
