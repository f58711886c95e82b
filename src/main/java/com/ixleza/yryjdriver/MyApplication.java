/*
 * Application object that holds the logged-in UserAccess in memory and keeps it as JSON in
 * KeyValueStore under the key "userAccess". Activities register on create and unregister on
 * destroy, so exitApp can finish whatever is still open. onCreate starts the map SDK and
 * AppInitializer, then starts push, tags the device with the user id when a session is stored, and
 * registers the notification builders.
 */
package com.ixleza.yryjdriver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.ixleza.yryjdriver.database.KeyValueStore;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.util.AppInitializer;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

public class MyApplication extends Application
{
	private static MyApplication instance;
	/**
	 * Filled by addActivity and emptied by removeActivity; exitApp walks it.
	 */
	private List<Activity> activities = new ArrayList<Activity>();
	/**
	 * In-memory copy of the stored session; null until it is loaded or saved, and again after
	 * clearUserAccess.
	 */
	private UserAccess userAccess;

	public static MyApplication getInstance()
	{
		if (instance == null)
		{
			instance = new MyApplication();
		}
		return instance;
	}

	/**
	 * Loads lazily: the store is read only while the field is null. With no stored value, or JSON
	 * that fails to parse, the stack trace is printed and null is returned, so later calls read
	 * the store again.
	 */
	public UserAccess getUserAccess(Context context)
	{
		if (this.userAccess == null)
		{
			String value = KeyValueStore.getValue(context, "userAccess");
			if (value != null)
			{
				try
				{
					// The type reference supplies UserAccess as the target type for the generic
					// readValue call.
					this.userAccess = JsonMapper.getMapper().readValue(
							value, new UserAccessTypeReference(this)
							);
				}
				catch (JsonParseException e)
				{
					e.printStackTrace();
				}
				catch (JsonMappingException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return this.userAccess;
	}

	public void addActivity(Activity activity)
	{
		this.activities.add(activity);
	}

	public void removeActivity(Activity activity)
	{
		this.activities.remove(activity);
	}

	/**
	 * The field is set before serialization, so the new value is used in memory even if writing it
	 * to the store fails.
	 */
	public void saveUserAccess(Context context, UserAccess userAccess)
	{
		this.userAccess = userAccess;
		try
		{
			KeyValueStore.putValue(context, "userAccess", JsonMapper
					.getMapper().writeValueAsString(this.userAccess));
		}
		catch (JsonGenerationException e)
		{
			e.printStackTrace();
		}
		catch (JsonMappingException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Finishes every activity registered through addActivity and not yet destroyed, then ends the process.
	 */
	public void exitApp()
	{
		for (Activity activity : this.activities)
		{
			activity.finish();
		}
		System.exit(0);
	}

	/**
	 * Clears both the memory copy and the stored JSON, so the next getUserAccess returns null.
	 */
	public void clearUserAccess(Context context)
	{
		this.userAccess = null;
		KeyValueStore.deleteValue(context, "userAccess");
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		SDKInitializer.initialize(getApplicationContext());
		AppInitializer.init(this);

		/*
		 * 初始化推送服务
		 */
		// Log内容
		JPushInterface.setDebugMode(false);
		// JPush上线
		JPushInterface.init(this);
		// The id goes into the set only when a session is saved in the store.
		Set<String> tags = new HashSet<String>();
		// getUserAccess also fills the userAccess field, which is why the next line can read it
		// directly.
		if (null != getUserAccess(this))
		{
			tags.add(userAccess.getId());
			JPushInterface.setAliasAndTags(getApplicationContext(), null, tags);
		}

		// Customize the notification builders, one layout resource per builder
		CustomPushNotificationBuilder[] builders = new CustomPushNotificationBuilder[5];
		// Builds five builders, with x running from 0 to 4. Each gets layout R.layout.notification_1 + x and
		// is registered under key x + 1, so the keys run from 1 to 5.
		int x = 0;
		while (x < builders.length)
		{
			// Adding x to R.layout.notification_1 requires the five layout ids to be consecutive.
			builders[x] = new CustomPushNotificationBuilder(this, R.layout.notification_1 + x,
					R.id.notification_logo, R.id.notification_title,
					R.id.notification_text);
			builders[x].statusBarDrawable = R.drawable.ic_launcher;
			builders[x].layoutIconDrawable = R.drawable.ic_launcher;
			JPushInterface.setPushNotificationBuilder(Integer
					.valueOf(1 + x), builders[x]);
			++x;
		}
	}
}
