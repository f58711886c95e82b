/*
 * Handles the login reply: for HTTP 200 the numeric result field is checked first, and on 0 the
 * body is read again with the activity's Jackson mapper as JsonHeader<UserAccess>, the access is
 * saved, push tags are set and the login screen closes.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.http.ToastHandler;

import java.util.HashSet;
import java.util.Set;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class LoginResultHandler extends ToastHandler {

	final LoginActivity activity;
	
	LoginResultHandler(LoginActivity activity, Context context) {

		super(context);
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		
		if (msg.what == HttpStatus.SC_OK){
			
			try {
				
				// 判断是否为服务器端错误代码
				JSONObject obj = new JSONObject((String) msg.obj);
				// A nonzero result shows the server's errmsg text in a toast and keeps the login
				// screen open.
				if (obj.getInt("result") == 0){
					
					// 登录成功，解析用户访问信息
					UserAccess access = activity.objectMapper.<JsonHeader<UserAccess>>readValue((String) msg.obj, 
							new UserAccessTypeReference(this))
							.getData();
						
					MyApplication.getInstance().saveUserAccess(activity, access);
					
					// 将用户 id 注册到极光推送
		            Set<String> idSet = new HashSet<String>();
		            String id = access.getId();
		            // The id is sent as a push tag with a null alias; a null id skips this, but
		            // login still finishes.
		            if (id != null){
		            	idSet.add(id);
		            	JPushInterface.setAliasAndTags(activity.getApplicationContext(), null,idSet);
		            }
		            
					// 登录成功，关闭登录界面
	            	activity.finish();
	            }else{

					Toast.makeText(activity, obj.getString("errmsg"), Toast.LENGTH_LONG).show();
				}
						
			} catch (Exception e) {

				// Any failure, such as a missing result field, is only printed, so the user stays
				// on the login screen.
				e.printStackTrace();
			} 

		}	
	}
	
}
