/*
 * Shows the logged-in driver's cars on the break rule tab. onCreateView binds the views and
 * creates a CarListHandler. Each onResume either requests the car list, whose reply the handler
 * applies to this fragment's package-visible fields, or shows the login prompt when no user is
 * stored.
 */
package com.ixleza.yryjdriver.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.TrafficTicketCarAdapter;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.view.MyListView;

import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * fragment for break rule tab
 * 
 */
public class BreakRuleFragment extends Fragment {

	private View rootView = null;
	/**
	 * CarListHandler reads and writes carListView, cars, noCarView, objectMapper and carAdapter,
	 * so they must keep their names and package access.
	 */
	MyListView carListView = null;
	List<MyCar> cars;
	TextView noCarView;
	private TextView noLoginView;

	ObjectMapper objectMapper = JsonMapper.getMapper();

	private ToastHandler carListHandler; // 处理获取所有车辆事件

	TrafficTicketCarAdapter carAdapter;

	/**
	 * 待选中车的序号，加载车辆列表后自动点击该项
	 */
	public static int pendingCarIndex = -1;

	private void initViews(){
		carListView = (MyListView) rootView.findViewById(R.id.my_car_list);

		// 定义没有登录提示
		noLoginView = (TextView) rootView.findViewById(R.id.break_rule_no_login);
		noCarView = (TextView)rootView.findViewById(R.id.break_rule_no_car);

		// The login prompt opens LoginActivity, while the no-car view gets a listener that does
		// nothing.
		noLoginView.setOnClickListener(new LoginOpenListener(this));
		noCarView.setOnClickListener(new EmptyClickListener(this));
	}

	private void initHandler(){
		carListHandler = new CarListHandler(this,getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		// rootView must be set before initViews, because initViews looks up every view under it.
		rootView = inflater.inflate(R.layout.fragment_break_rule, container, false);

		initViews();

		initHandler();

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		UserAccess user = MyApplication.getInstance().getUserAccess(
				this.getActivity());
		// Runs on every resume, so coming back from LoginActivity fetches the list again.
		if (user != null) {
			String id = user.getId();
			String token = user.getToken();
			this.noLoginView.setVisibility(View.GONE);
			HttpHelper.get(this.getActivity(), "/driver/" + id + "/car" + "?token=" + token,
					this.carListHandler);
		} else {
			this.noLoginView.setVisibility(View.VISIBLE);
			// When logged out the old rows are removed, and noCarView keeps whatever visibility it
			// had.
			this.carListView.removeAllViews();
		}
	}
}
