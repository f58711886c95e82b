package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.UserInfo;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.location.LogBuffer;
import com.ixleza.yryjdriver.util.Messages;

import java.util.Arrays;

import org.apache.http.HttpStatus;

/**
 * Handles the user info reply. It shares replyCount with the other profile requests that
 * together close the loading dialog.
 */
class ProfileUserInfoHandler extends ToastHandler {
    
    ProfileUserInfoHandler(ProfileActivity activity, Context context) {
	super(context);
	this.profileActivity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
	
	// Base handling runs first here, unlike in the payment handlers.
	super.handleMessage(msg);
	
	// 计数器累计
	this.profileActivity.replyCount++;
	// The dialog closes only when the count reaches replyLimit exactly. Failed replies count too,
	// so a failed request cannot keep it open.
	if (this.profileActivity.replyCount == this.profileActivity.replyLimit)
	    this.profileActivity.loadingDialog.dismiss();
	
	if (msg.what == HttpStatus.SC_OK) {
	    
	    try {
		
		// 先解析Json
		JsonHeader<UserInfo> jsonHeader = this.profileActivity.jsonMapper
			.readValue(msg.obj.toString(),
				new ProfileUserInfoTypeReference(this));
		
		if (jsonHeader.getResult() == 0) {
		    
		    // 成功，提取返回参数
		    this.profileActivity.userInfo = jsonHeader.getData();
		    AppState.getInstance().setUserInfo(this.profileActivity.userInfo);
		    // Logs the whole list, so an empty or unloaded city list cannot throw here.
		    Messages.logInfo("MemberUserActivity再次获取城市列表="
			    + Arrays.toString(AppState.getInstance().getHotCities()));
		    
		    String phoneNumber = this.profileActivity.userInfo
			    .getPhone().get(0);
		    // Masks digits 3 to 6: "12345678901" becomes "123****8901". The phone must have at
		    // least 7 characters.
		    this.profileActivity.phoneText.setText(phoneNumber
			    .substring(0, 3) + "****" + phoneNumber.substring(7)); // 显示电话号码
		    this.profileActivity.bitmapUtils.display(
			    this.profileActivity.headPortrait,
			    this.profileActivity.userInfo.getPhoto());
		    for (String brand : this.profileActivity.userInfo.getCar())
			LogBuffer.addEntry(brand);
		    
		} else {
		    
		    new AlertDialog.Builder(ProfileActivity.instance)
			    .setTitle("错误信息")
			    .setMessage(
				    jsonHeader.getErrmsg() + "\n即将返回登录界面")
			    .create().show();
		    // Gives the error dialog 2 seconds before redirecting to login.
		    new Handler().postDelayed(
			    new ProfileLoginRedirectRunnable(this), 2000);
		}
		
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
    }
    
    final ProfileActivity profileActivity;
}
