/*
 * Handles the store-detail HTTP reply and fills StoreDetailActivity from it. On a 200 reply with
 * result 0 it stores the parsed StoreInfo on the activity. It then builds one ImageView per photo
 * for the banner pager, with a matching row of indicator dots, fills the text views, binds and
 * animates the services list, and wires the route and reviews buttons. Last, it requests the
 * review list, with the activity's reviewCountCallback receiving the reply. The listeners created
 * here read activity.storeInfo, so they rely on this handler having set it first.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.BannerPagerAdapter;
import com.ixleza.yryjdriver.adapter.StoreServiceAdapter;
import com.ixleza.yryjdriver.animation.AnimationHelper;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.StoreInfo;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;

class StoreDetailHandler extends ToastHandler {
    final StoreDetailActivity activity;

    StoreDetailHandler(StoreDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // The base ToastHandler runs first for every message, whatever its what code.
        super.handleMessage(message);

        // Only what == HttpStatus.SC_OK is treated as a detail response. For other messages this method leaves
        // the loading dialog open.
        if (message.what == HttpStatus.SC_OK) {
            // The loading dialog closes as soon as a 200 reply arrives, before parsing, so it also
            // closes when parsing fails.
            activity.loadingDialog.dismiss();
            String jsonStr = (String) message.obj;
            Messages.logInfo("商家详情json=" + jsonStr);

            try {
                //json转换为对象
                JsonHeader<StoreInfo> jsonHeader = activity.mapper.readValue(jsonStr,
                        new StoreDetailTypeReference(this));
                // For a non-zero result this method shows nothing further, and the screen stays
                // unfilled.
                if (jsonHeader.getResult() == 0) {
                    activity.storeInfo = jsonHeader.getData();
                    // Distance is not part of the reply; it comes from the launching intent's
                    // "storeDistance" extra and defaults to 0.0 when that extra is missing.
                    activity.storeInfo.setDistance(activity.intent.getDoubleExtra("storeDistance", 0.00));

                    //处理图片
                    activity.picViews = new ArrayList<>();
                    // Each photo URL gets its own stretched ImageView, which bitmapUtils loads
                    // using the activity's displayConfig.
                    for (String photo : activity.storeInfo.getPhoto()) {
                        ImageView picView = new ImageView(activity);
                        picView.setScaleType(ImageView.ScaleType.FIT_XY);
                        activity.bitmapUtils.display(picView, photo, activity.displayConfig);
                        activity.picViews.add(picView);
                    }

                    //移除pager中的所有view
                    activity.picsPager.removeAllViews();

                    // A fresh adapter over the new picViews list replaces any previous one on the
                    // pager.
                    BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(activity, activity.picViews);
                    //设置pager
                    activity.picsPager.setAdapter(pagerAdapter);
                    //重新绘制pager
                    pagerAdapter.notifyDataSetChanged();

                    //设置指引点view
                    int size = activity.picViews.size();
                    // There is one dot per photo, so dots and pages share indexes: dot i marks
                    // page i.
                    List<ImageView> dots = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        ImageView dotView = new ImageView(activity);
                        dotView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Width and height are overwritten with 10 just below. These values are
                        // pixels, not dp.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        int width = 10;
                        int height = 10;
                        layoutParams.width = width;
                        layoutParams.height = height;
                        // setMargins takes left, top, right and bottom, so each dot gets a 10 px
                        // gap on its right side only.
                        layoutParams.setMargins(0, 0, 10, 0);//设置间隔
                        dotView.setLayoutParams(layoutParams);
                        //设置默认引导图
                        dotView.setImageDrawable(activity.getResources().getDrawable(R.drawable.introduction_normal));
                        // Each dot goes into dotLayout and is also kept in the local list that the
                        // page listener updates.
                        activity.dotLayout.addView(dotView);
                        dots.add(dotView);
                    }

                    //设置选中点
                    if (dots.size() > 0) {
                        // The size check above keeps a store with no photos from failing here;
                        // when there are photos, page 0 starts out highlighted.
                        ImageView firstDot = dots.get(0);
                        firstDot.setImageDrawable(activity.getResources().getDrawable(R.drawable.store_selected));
                    }
                    ///设置图片滚动监听
                    activity.picsPager.setOnPageChangeListener(new StorePhotoPageChangeListener(this, dots));


                    //店名
                    activity.nameView.setText(activity.storeInfo.getName());
                    //店址
                    activity.addressView.setText(activity.storeInfo.getAddress());
                    //得分
                    activity.scoreView.setText(activity.storeInfo.getStar() + "");
                    //距离
                    activity.distanceView.setText("距离" + activity.storeInfo.getDistance() + "km");

                    StoreServiceAdapter storeServiceAdapter = new StoreServiceAdapter(activity, activity.storeInfo);
                    activity.servicesList.setAdapter(storeServiceAdapter);
                    // Row i slides in with the arguments (i + 1) * 500 and (i + 1) * 1000. Row 0
                    // gets 500 and 1000, and row 1 gets 1000 and 2000, so the rows are staggered.
                    for (int i = 0; i < storeServiceAdapter.getCount(); i++) {
                        AnimationHelper.getInstance().slideIn(activity.servicesList.getChildAt(i), (i + 1) * 500,
                                (i + 1) * 1000);
                    }
                    //去导航
                    activity.toRouteLayout.setOnClickListener(new StoreRouteClickListener(this));
                    //所有评论
                    activity.reviewsLayout.setOnClickListener(new StoreReviewsClickListener(this));
                    // 获取评论条数
                    HttpHelper.get(activity, "/store/" + activity.storeInfo.getId() + "" + "/review",
                            activity.reviewCountCallback);
                }

            } catch (Exception e) {
                // Parse or UI errors are toasted. Whatever was filled before the failure stays on
                // screen.
                e.printStackTrace();
                Messages.showToast(activity, "服务器内部错误");
            }

        }

    }
}
