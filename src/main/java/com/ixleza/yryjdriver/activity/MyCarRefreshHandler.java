/*
 * Applies a refreshed car list to the car screen. On a what of HttpStatus.SC_OK the reply is
 * parsed into a JsonHeader holding a list of MyCar. Result 0 first replaces activity.car with the
 * entry that has the same plate, then fills the brand, detail, model, plate and engine views and
 * loads photos through bitmapUtils. A non-empty seriesName gives brand-series, a model line and
 * the car photo; an empty one shows the brand and the wash type. Any exception, including a parse
 * failure, is printed and shown as a server error toast.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.util.List;

import org.apache.http.HttpStatus;

/**
 * Refreshes the displayed car from the server list by matching plates.
 */
class MyCarRefreshHandler extends ToastHandler {

	final MyCarActivity activity;
	MyCarRefreshHandler(MyCarActivity activity, Context context) {
		
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		
		try {

			// Non-OK what values skip everything after super.
			if (msg.what == HttpStatus.SC_OK) {
				
				// 解析车辆详细信息
				JsonHeader<List<MyCar>> header = JsonMapper.getMapper().readValue(
						msg.obj.toString(),
						new MyCarListTypeReference(this));

				// 检查返回数据是否正确
				if (header.getResult() == 0){
					
					// 将新刷新的客户车辆信息的当前车辆数据读入
					List<MyCar> cars = header.getData();
					// The first car with the same plate wins. If no plate matches, the current car
					// is kept.
					for (MyCar car : cars){
						
						// 当前车辆信息更新
						if (car.getPlate().equals(activity.car.getPlate())){

							// Replacing the reference means later code on the activity sees the
							// server copy, not the old object.
							activity.car = car;
							break;
						}
					}
					
					// 显示车辆的基本信息
					if (!activity.car.getSeriesName().equals("")) {
						
						activity.brandView.setText(activity.car.getBrandName() + "-" + activity.car.getSeriesName());
						// For example, year 2015, gear "AT" and name "X" give "2015款 AT X".
						activity.detailView.setText(activity.car.getModelYear() + "款 " + activity.car.getModelGear() + " " + activity.car.getModelName());
						activity.modelView.setText(activity.car.getModelType());
						
						Messages.logInfo("我的车辆照片地址="+activity.car.getCarPhoto());
						
						activity.bitmapUtils.display(activity.photoView, activity.car.getCarPhoto());

					} else {

						// No car photo is loaded on this path, so photoView keeps whatever it
						// showed before.
						activity.brandView.setText(activity.car.getBrandName());
						activity.detailView.setText("");
						activity.modelView.setText(activity.car.getWashType());
					}
					
					// 显示其他信息
					activity.plateView.setText(activity.car.getPlate());
					// The licence photo loads only when an engine number exists.
					if(activity.car.getEngineNumber()==null){
						activity.engineNoView.setText("发动机号:未备忘");
					}else{
						// 显示行驶证图片
						activity.bitmapUtils.display(activity.drivingLicenseView, activity.car.getLicensePhoto());
						activity.engineNoView.setText("发动机号:" + activity.car.getEngineNumber());
					}
					
					
				} else {

					// 刷新车辆信息失败
					Messages.showToast(activity, header.getErrmsg());
				}				

			}

		} catch (Exception e) {
			e.printStackTrace();
			Messages.showToast(activity, "服务器内部错误");
		}
		
	}
		
}
