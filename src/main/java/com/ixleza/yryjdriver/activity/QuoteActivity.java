/*
 * Turns the trades collected in the Trades singleton into a quote the driver can pay, optionally
 * lowering the total with credit points. loadQuote copies each trade into selectedProducts, sends
 * all trades as a PUT body, clears the singleton, and wires the pay and credit-toggle buttons.
 * refreshTotal sums the selected products, passes the result through applyCredit, and updates the
 * total text and the pay button. loadWallet reuses the userAccess that loadQuote stores, and
 * initViews must run before loadQuote because it creates the lists that loadQuote fills.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.entity.trade.InfoToGetOrder;
import com.ixleza.yryjdriver.entity.trade.ProductSelected;
import com.ixleza.yryjdriver.entity.trade.Trade;
import com.ixleza.yryjdriver.entity.trade.Trades;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.Messages;
import com.ixleza.yryjdriver.view.CancelableProgressDialog;
import com.ixleza.yryjdriver.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class QuoteActivity extends BaseActivity {
	
	/**
	 * Every product in the quote, each with its own selected flag. Copies start as selected.
	 */
	public List<ProductSelected> selectedProducts;
	/**
	 * The selected subset, rebuilt on every refreshTotal. An empty subset disables the pay button.
	 */
	List<ProductSelected> checkedProducts;
	InfoToGetOrder orderInfo;

	private RelativeLayout backLayout;
	MyListView tradeList;
	private TextView totalFeeText;
	double totalToPay;
	private double creditDeduction;
	Button okButton;
	RelativeLayout creditSelector;
	ImageView creditSelectorImage;
	TextView creditText;
    private TextView creditConversionText;
	int availablePoints;
	/**
	 * Conversion rate used by applyCredit: points needed for one yuan.
	 */
	int pointsPerYuan;
	int creditPoints;
	boolean useCredit;
	String totalText;
	UserAccess userAccess;
	CancelableProgressDialog loadingDialog;
	
	boolean allowCreditPrepay = true;
	public static QuoteActivity instance;
	QuoteActivity selfActivity;
	
	/**
	 * The dialog cannot be cancelled, so the only way out is the positive button handled by
	 * QuoteErrorDialogListener.
	 */
	final void showError(String message){
		AlertDialog.Builder dialog = new AlertDialog.Builder(selfActivity);
		dialog.setTitle("出错啦");
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.setPositiveButton("确定", new QuoteErrorDialogListener(this));
		dialog.show();
	}


	/**
	 * The JSON body is built and the trades are copied before emptyTrades runs. The body has the
	 * shape {"trade": <trades JSON>}.
	 */
	private void loadQuote(){
		userAccess = MyApplication.getInstance().getUserAccess(selfActivity);
		String quoteUrl = "/trade/driver/"+userAccess.getId()+"/order/quote?token="+userAccess.getToken();
		String jsonString = "{\"trade\":"+Trades.getInstance().toJson()+"}";
		List<Trade> trades = Trades.getInstance().getTrades();
		for(Trade t: trades){
			ProductSelected ps = new ProductSelected();
			ps.setProductParam(t.getProductParam());
			ps.setProductUuid(t.getProductUuid());
			ps.setSellerUuid(t.getSellerUuid());
			ps.setSelected(true);
			selectedProducts.add(ps);
		}
		Trades.getInstance().emptyTrades();
		HttpHelper.put(selfActivity, quoteUrl, jsonString, new QuoteHandler(this, selfActivity));
		okButton.setOnClickListener(new QuotePayClickListener(this));
		
		creditSelector.setOnClickListener(new CreditToggleListener(this));
	}
	
	/**
	 * Uses the userAccess that loadQuote sets, so it must not be called before loadQuote.
	 */
	final void loadWallet(){
		String url = "/driver/"+userAccess.getId() + "/wallet?token="+userAccess.getToken();
		HttpHelper.get(selfActivity, url, new CreditHandler(this, selfActivity));
	}
	
	/**
	 * Caps the deduction at whichever is smaller, the points available or the total, truncating to
	 * whole cents. With a total of 10.00 and 100 points per yuan: 550 points gives 1000 > 550, a
	 * deduction of (int)(5.5*100)/100.0 = 5.5 and 550 points spent. 2000 points gives a deduction
	 * of 10.0 and 1000 points. The deduction text is shown either way, but totalToPay is reduced
	 * only when useCredit is set; otherwise creditPoints is zeroed.
	 */
	private void applyCredit(){
		if(totalToPay*pointsPerYuan>availablePoints){//积分少
			creditDeduction = (int)((double)availablePoints/pointsPerYuan*100)/100.0;
			creditPoints = (int) (creditDeduction*pointsPerYuan);
		}else{//积分多余
			creditDeduction = totalToPay;
			creditPoints = (int) (totalToPay*pointsPerYuan);
		}
		
		Messages.logInfo("积分"+creditDeduction+","+creditPoints);
		
		creditConversionText.setText("抵用￥ "+creditDeduction);
		
		if (useCredit) {
			totalToPay -= creditDeduction;
		}else{
			creditPoints = 0;
		}	
	
	}
	
	private void initViews(){
		tradeList  = (MyListView) findViewById(R.id.activity_quote_trade_list);
		totalFeeText = (TextView) findViewById(R.id.activity_quote_trade_total_fee);
		okButton = (Button) findViewById(R.id.activity_quote_ok);
		creditSelector = (RelativeLayout) findViewById(R.id.activity_quote_credit_selector);
		creditSelectorImage = (ImageView) findViewById(R.id.activity_quote_credit_selector_img);
		creditText = (TextView) findViewById(R.id.activity_quote_credit);
		creditConversionText = (TextView) findViewById(R.id.activity_quote_credit_conversion);
		selectedProducts = new ArrayList<>();
		checkedProducts = new ArrayList<>();
		loadingDialog = new CancelableProgressDialog(selfActivity);
	}
	
	/**
	 * Recomputes totalToPay from scratch, so it can be called again after any selection or credit
	 * change. Example: items of 6.00 and 4.00 with enough points and useCredit set bring the total
	 * to 0. The button then reads "确定" (confirm) instead of "支付" (pay), and it is grey and
	 * unclickable only when nothing is selected.
	 */
	public void refreshTotal(){
        totalToPay = 0;
    	checkedProducts.clear();
		for(ProductSelected p: selectedProducts){
			if(p.isSelected()){
				totalToPay += p.getHaveToPay();			
				checkedProducts.add(p);
			}
			
		}

		// Must run after the sum, because applyCredit both reads and reduces totalToPay.
		applyCredit();
		
		// The text is formatted to two decimals, so 5.5 shows as "￥ 5.50".
		totalText = String.format("%.2f", totalToPay);
		totalFeeText.setText("￥ " + totalText);
		if(checkedProducts.size()==0){
			okButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_gray_r));
			okButton.setClickable(false);
		}else{
			okButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_blue_r));
			okButton.setClickable(true);
		}
		
		if(totalToPay==0){
			okButton.setText("确定");
		}else{
			okButton.setText("支付");
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both references are set before initViews, which needs selfActivity as the dialog
		// context.
		selfActivity = this;
		instance = this;
		setContentView(R.layout.activity_quote);
		backLayout = (RelativeLayout) findViewById(R.id.activity_back);
		backLayout.setOnClickListener(new QuoteCloseListener(this));
		
		initViews();
		loadQuote();
	}
	
}
