/*
 * Handles the wallet reply for the profile screen. It counts the reply toward replyLimit and
 * closes the loading dialog when the count matches. On result 0 it stores the wallet and shows the
 * prepay amount, the credit and the number of cards.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Wallet;
import com.ixleza.yryjdriver.http.ToastHandler;

import org.apache.http.HttpStatus;

class ProfileWalletHandler extends ToastHandler {
    
    ProfileWalletHandler(ProfileActivity activity, Context context) {
	super(context);
	this.profileActivity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
	
	// The base ToastHandler sees the message before any counting or parsing.
	super.handleMessage(msg);
	
	// 计数器累计
	this.profileActivity.replyCount++;
	// Failed replies count toward replyLimit too, so a failed request cannot keep the dialog showing.
	if (this.profileActivity.replyCount == this.profileActivity.replyLimit)
	    this.profileActivity.loadingDialog.dismiss();
	
	if (msg.what == HttpStatus.SC_OK) {
	    
	    try {
		
		// 先解析Json
		JsonHeader<Wallet> jsonHeader = this.profileActivity.jsonMapper
			.readValue(msg.obj.toString(),
				new ProfileWalletTypeReference(this));
		
		if (jsonHeader.getResult() == 0) {
		    
		    // 成功，提取返回参数
		    this.profileActivity.wallet = jsonHeader.getData();
		    // Prepay is shown with two decimals after a yuan sign, so 12.5 becomes "￥12.50".
		    this.profileActivity.prepayText.setText(String.format(
			    "￥%.2f", this.profileActivity.wallet.getPrepay())); // 显示预付款
		    this.profileActivity.creditText.setText(this.profileActivity.wallet
			    .getCredit() + ""); // 显示积分
		    // The card count is the list size, so an empty list shows "0".
		    this.profileActivity.couponText.setText(this.profileActivity.wallet
			    .getCard().size() + ""); // 显示卡的数量
		}
		
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
    }
    
    final ProfileActivity profileActivity;
}
