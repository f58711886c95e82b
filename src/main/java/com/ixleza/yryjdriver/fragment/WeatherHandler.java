/*
 * Fills the weather part of the promotion page. On HTTP 200 it parses the body into the fragment's
 * weatherHeader. When the result is 0, it shows the first forecast entry's weather, temperature
 * and night picture, plus the wash tip followed by "洗车".
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.Weather;
import com.ixleza.yryjdriver.http.ToastHandler;

import org.apache.http.HttpStatus;

/**
 * 天气加载器。
 */
class WeatherHandler extends ToastHandler {
    private final PromotionFragment fragment;

    WeatherHandler(PromotionFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case HttpStatus.SC_OK:
                try {
                    fragment.weatherHeader = fragment.mapper.readValue(
                            msg.obj.toString(), new WeatherTypeReference(this));
                    if (fragment.weatherHeader.getResult() == 0) {
                        Weather weather = fragment.weatherHeader.getData();
                        // Only element 0 of the forecast list is used. An empty list throws here,
                        // before any view changes, and the catch below just prints it.
                        fragment.weatherText.setText(weather.getWeather().get(0).getWeather());
                        fragment.temperatureText.setText(weather.getWeather().get(0).getTemperature());
                        fragment.tipText.setText(weather.getWashPlan().getTip() + "洗车");
                        fragment.bitmapUtils.display(fragment.pictureView, weather.getWeather().get(0).getNightPictureUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
    }
}
