/*
 * Shows one order passed as JSON in the "order" intent extra: creation time, status, coupon count,
 * credit, amounts and product lines. onCreate sets the static instance and binds the back
 * listener. initViews then parses the order and bindData fills the views, so bindData depends on
 * initViews having run first. Orders whose status is the string 待支付 get orange styling, a visible
 * OK button and the delete row; any other status hides the delete row.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.OrderProductAdapter;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.entity.trade.Order;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.view.MyListView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

public class OrderDetailActivity extends BaseActivity {

	/**
	 * Set in onCreate to the most recently created detail screen; also used as the adapter context
	 * and for reading user access.
	 */
	public static OrderDetailActivity instance;
	
	private RelativeLayout backLayout;
	private TextView notifyView;
	private TextView topLineView;
	private TextView statusView;
	private TextView couponView;
	private TextView creditView;
	private TextView cashView;
	private TextView prepayView;
	private TextView payView;
	private TextView bottomLineView;
	private TextView totalFeeView;
	
	private Button okButton;
	
	private MyListView productList;
	
	private LinearLayout deleteLayout;
	
	Order order;
	
	UserAccess user;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OrderDetailActivity.instance = this;
		
		this.setContentView(R.layout.activity_order_detail);
		
		this.backLayout = (RelativeLayout) this.findViewById(R.id.activity_back);
		this.backLayout.setOnClickListener(new OrderDetailCloseListener(this));
		
		this.initViews();
		
		this.bindData();
	}

	private void bindData() {
		// The notice starts with the creation time formatted as year-month-day hour:minute.
		String notify = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(order.getCreateTime());
		
		// Counts product lines whose isPromotion flag is true, so three lines with two flagged
		// show "2". Each line must carry a Boolean isPromotion, because the value is unboxed
		// directly.
		int couponCount = 0;
		List<Map<String, Object>> trades = order.getTrade();
		for (Map<String, Object> trade : trades) {
			if ((Boolean)trade.get("isPromotion"))
				couponCount++;
		}
		
		// Pending orders get the extra notice text, orange lines and banner, the paid-status
		// background and the visible OK button.
		if (order.getStatus().equals("待支付")) {
			notify += "\n" + "尚未支付的订单会于下单15分钟后自动取消，\n使用的卡劵，余额和积分会自动退回到您的钱包。";
			
			this.topLineView.setBackgroundColor(this.getResources().getColor(R.color.main_orange));
			this.bottomLineView.setBackgroundColor(this.getResources().getColor(R.color.main_orange));
			this.notifyView.setBackgroundColor(this.getResources().getColor(R.color.main_orange));
			this.statusView.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.order_paid_bg));
			
			this.okButton.setVisibility(View.VISIBLE);
		}
			
		
		this.notifyView.setText(notify);
		this.statusView.setText(order.getStatus());
		this.couponView.setText(couponCount + "");
		this.creditView.setText(order.getCredit() + "");
		// Amounts are shown with two decimals after the fullwidth yuan sign.
		this.cashView.setText(String.format("\uffe5%.2f", order.getCash()));
		this.prepayView.setText(String.format("\uffe5%.2f", order.getPrepay()));
		this.payView.setText(String.format("\uffe5%.2f", order.getPay()));
		// The total is the sum of pay, prepay and cash; 10 + 5.5 + 0 displays as the yuan sign
		// followed by 15.50.
		this.totalFeeView.setText(String.format("\uffe5%.2f", (order.getPay() + order.getPrepay() + order.getCash())));
		
		OrderProductAdapter adapter = new OrderProductAdapter(instance, trades);
		this.productList.setAdapter(adapter);
		
		this.okButton.setOnClickListener(new PaymentGoOnClickListener(this));
		
		// The delete row is hidden for every status other than 待支付, though its click listener is
		// still set below.
		if (!order.getStatus().equals("待支付")) {
			this.deleteLayout.setVisibility(View.GONE);
		}
		
		this.deleteLayout.setOnClickListener(new DeleteOrderClickListener(this));
	}

	private void initViews() {
		this.notifyView = (TextView) this.findViewById(R.id.activity_order_detail_notify);
		this.topLineView = (TextView) this.findViewById(R.id.activity_order_detail_top_line);
		this.statusView = (TextView) this.findViewById(R.id.activity_order_detail_status);
		this.couponView = (TextView) this.findViewById(R.id.activity_order_detail_coupon);
		this.creditView = (TextView) this.findViewById(R.id.activity_order_detail_credit);
		this.cashView = (TextView) this.findViewById(R.id.activity_order_detail_cash);
		this.prepayView = (TextView) this.findViewById(R.id.activity_order_detail_prepay);
		this.payView = (TextView) this.findViewById(R.id.activity_order_detail_pay);
		this.bottomLineView = (TextView) this.findViewById(R.id.activity_order_detail_bottom_line);
		this.totalFeeView = (TextView) this.findViewById(R.id.activity_order_detail_total_fee);
		
		this.okButton = (Button) this.findViewById(R.id.activity_order_detail_ok);
		
		this.productList = (MyListView) this.findViewById(R.id.activity_order_detail_product_list);
		
		this.deleteLayout = (LinearLayout) this.findViewById(R.id.activity_order_detail_delete);
		
		Intent intent = this.getIntent();
		String orderJson = intent.getStringExtra("order");
		
		// Parse errors are only printed; bindData then still needs a parsed order to read.
		try {
			order = JsonMapper.getMapper().readValue(orderJson, new OrderTypeRef(this));
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}	
		
		this.user = MyApplication.getInstance().getUserAccess(instance);
	}
}
