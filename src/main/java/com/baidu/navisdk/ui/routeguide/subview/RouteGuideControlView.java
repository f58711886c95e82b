/*
 * Sets up and drives the on-map control buttons shown during route guidance. The constructor finds
 * the buttons in a container view, attaches listener objects that are given this instance, and
 * chooses which buttons appear from BNavConfig.pRGLocateMode and the net-refresh and
 * road-condition flags. Package-private methods such as togglePause, cycleGuidanceSpeed,
 * onDataRefresh, resetMapToCurrentPosition and toggleItsState carry out the actions: they call the
 * route guider or the map and location controllers, then swap button images. Each image choice
 * reads isDayMode together with pauseState, guidanceSpeedState or isItsOn, so setDayMode and show
 * can redraw any button from these fields alone.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.control.FeedbackController;
import com.baidu.navisdk.ui.routeguide.control.LocationController;
import com.baidu.navisdk.ui.routeguide.control.MapController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.BNStatisticsManager;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.PreferenceHelper;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.ixleza.yryjdriver.R.anim;
import com.ixleza.yryjdriver.R.drawable;
import com.ixleza.yryjdriver.R.id;
import com.ixleza.yryjdriver.R.string;

/**
 * 导航中View部分的控制类
 */
public class RouteGuideControlView extends AbstractSubview {

	/**
	 * Shown by show(), hidden by onStop(), and given the day/night flag by setDayMode.
	 */
	private MapCompassController mapCompassController;

	private ImageButton reviewButton;
	private ImageButton overviewButton;
	private ImageButton pauseButton;
	private ImageButton speedButton;
	private ImageButton netRefreshButton;
    private ProgressBar progressBar;

	private ZoomPanel zoomPanel;

	/**
	 * Used for statistics events, preferences, toasts and animation loading; setStateImage checks
	 * it for null before logging.
	 */
	Context context;
	/**
	 * Looked up only when pRGLocateMode is not 2, so it stays null in mode 2; hide() and
	 * setNetRefreshVisible check for null.
	 */
	LinearLayout netRefreshLayout;
	private ImageView netRefreshHint;

	/**
	 * Set to 1, 2 or 3 by setStateImage, according to which of its three images was applied.
	 */
	int selectedIndex;
	/**
	 * Tracks which speed image is shown: 2 after speed 20 was set, 3 after 40, and 1 both at start
	 * and after 60.
	 */
	private int guidanceSpeedState = 1;
	/**
	 * 1 means guidance is running and 2 means it is paused; togglePause flips it, and show and
	 * setDayMode pick the pause image from it.
	 */
	private int pauseState = 1;
	/**
	 * Starts true, so the constructor always draws day images until setDayMode is called.
	 */
	private boolean isDayMode = true;
	private ImageButton roadConditionButton;
	/**
	 * In-memory copy of the NAVI_ITS_ON_OFF preference; toggleItsState changes state only when
	 * this field and the stored value agree.
	 */
	private boolean isItsOn = false;

	/**
	 * Never set back to true here, so setStateImage logs at most one of its four events per
	 * instance.
	 */
	private boolean statisticsPending = true;//是否需要进行底部浮层统计

	/**
	 * pauseButton must be found before initRoadCondition runs, because that method hides it. In
	 * locate mode 2 the net-refresh and road-condition views are never looked up and stay null.
	 */
	public RouteGuideControlView(Context context, View container, SubviewListener listener) {
		this.context = context;
		this.listener = listener;
		mapCompassController = new MapCompassController(context, container);
		reviewButton = (ImageButton) container.findViewById(id.bnav_rg_ctrl_btn_review);

		// Starts hidden; show() makes it visible and hide() hides it again.
		reviewButton.setVisibility(View.INVISIBLE);

        progressBar = (ProgressBar) container.findViewById(id.bnav_rg_ctrl_btn_center_voice_progressbar);
        progressBar.setVisibility(View.GONE);

		reviewButton.setOnClickListener(new ReviewClickListener(this, context));

		zoomPanel = new ZoomPanel(context, container);
		zoomPanel.getView().setVisibility(View.INVISIBLE);
		zoomPanel.setListener(new ZoomListener(this));

		pauseButton = (ImageButton) container.findViewById(id.bnav_rg_ctrl_btn_pause);
		pauseButton.setOnClickListener(new PauseClickListener(this, context));

		// Only locate mode 2 shows the pause button at once, using the running-state image; other
		// modes keep it hidden until show().
		if (BNavConfig.pRGLocateMode == 2) {
			pauseButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.rectangle)
					: JarUtils.getResources().getDrawable(drawable.rectangle_black_border));
			pauseButton.setVisibility(View.VISIBLE);
		} else {
			pauseButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.sidebar_background)
					: JarUtils.getResources().getDrawable(drawable.smartbox_activate_pic));
			pauseButton.setVisibility(View.INVISIBLE);
		}

		speedButton = (ImageButton) container.findViewById(id.bnav_rg_ctrl_btn_speed);
		speedButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.store_route) : JarUtils.getResources().getDrawable(
		        drawable.store_score));
		speedButton.setOnClickListener(new SpeedClickListener(this, context));

		if (BNavConfig.pRGLocateMode == 2) {
			speedButton.setVisibility(View.VISIBLE);
		} else {
			speedButton.setVisibility(View.INVISIBLE);
			// These three views exist only in this branch, which is why later code null-checks
			// them.
			netRefreshButton = (ImageButton) container.findViewById(id.bnav_rg_ctrl_btn_net_refresh);
			netRefreshLayout = (LinearLayout) container.findViewById(id.bnav_rg_ctrl_layout_guide_tip);
			netRefreshHint = (ImageView) container.findViewById(id.bnav_rg_ctrl_ib_guide_tip);

			if (BNavConfig.pRGNetRefreshEnable) {
				netRefreshButton.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.balance_icon)
						: JarUtils.getResources().getDrawable(drawable.add_car));
				netRefreshButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.smartbox_evaluate_bg)
						: JarUtils.getResources().getDrawable(drawable.smartbox_evaluate_degree_h));
				netRefreshButton.setVisibility(View.VISIBLE);

				// The guide layout appears while sp_net_refresh_newbie_guide is true or absent,
				// and its click listener receives the same PreferenceHelper.
				PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context.getApplicationContext());
				if (preferenceHelper.getBoolean("sp_net_refresh_newbie_guide", true)) {
					netRefreshLayout.setVisibility(View.VISIBLE);
					netRefreshHint.setOnClickListener(new NetRefreshGuideClickListener(this, preferenceHelper));
				}
				netRefreshButton.setOnClickListener(new NetRefreshClickListener(this));
			} else {
				netRefreshButton.setVisibility(View.INVISIBLE);
				netRefreshLayout.setVisibility(View.INVISIBLE);
			}
			// Called only outside mode 2, so in mode 2 roadConditionButton stays null and
			// updateRoadConditionIcon does nothing.
			initRoadCondition(container);
		}
		overviewButton = (ImageButton) container.findViewById(id.bnav_rg_ctrl_btn_overview);
		overviewButton.setOnClickListener(new OverviewClickListener(this));
		overviewButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Two-state toggle. From state 1 it logs 10116, pauses guidance and shows the paused image,
	 * then sets state 2. From state 2 it logs 10117, resumes and restores the running image. Any
	 * other value does nothing.
	 */
	void togglePause(Context context) {
		if (pauseState == 1) {
			BNStatisticsManager.onEvent(context, "10116", "10116");
			BNRouteGuider.getInstance().pauseRouteGuide();
			pauseButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.rectangle_black_border_white_inner)
					: JarUtils.getResources().getDrawable(drawable.rectangle_black_white));
			pauseState = 2;
		} else if (pauseState == 2) {
			BNStatisticsManager.onEvent(context, "10117", "10117");
			BNRouteGuider.getInstance().resumeRouteGuide();
			pauseButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.rectangle)
					: JarUtils.getResources().getDrawable(drawable.rectangle_black_border));
			pauseState = 1;
		}
	}

	/**
	 * Does nothing unless road conditions are enabled. It reads the stored on/off flag (absent
	 * means off), logs 10153 for on or 10154 for off, and draws the matching icon.
	 */
	private void initRoadCondition(View container) {
		if (BNavConfig.pRGRoadConditionEnable) {
			roadConditionButton = (ImageButton) container.findViewById(id.bnav_rg_road);
			isItsOn = PreferenceHelper.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false);
			if (isItsOn) {
				BNStatisticsManager.onEvent(context, "10153", "10153");
			} else {
				BNStatisticsManager.onEvent(context, "10154", "10154");
			}
			updateRoadConditionIcon();
			roadConditionButton.setOnClickListener(new RoadConditionClickListener(this));
			// The road-condition button takes over here; setPauseButtonVisible, show and hide skip
			// the pause button under the same flag in mode 1.
			pauseButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Logs 10139 before passing 60000 to FeedbackController.start.
	 */
	private void onFeedbackClick(Context context) {
		BNStatisticsManager.onEvent(context, "10139", "10139");
		FeedbackController.getInstance().start(60000);
	}

	/**
	 * Only hides the compass controller.
	 */
	private void stopMapUpdate() {
		mapCompassController.hide();
	}

	private void hideZoomPanel() {
		zoomPanel.dismiss();
	}

	/**
	 * Shows a toast in both cases: "done" after asking the map controller to refresh traffic, or
	 * "offline" when there is no network.
	 */
	final void onDataRefresh() {
		// Without a network connection the engine is not asked to reload the road conditions.
		if (NetworkUtils.isNetworkAvailable(context)) {
			MapController.getInstance().refreshTraffic();
			TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(string.navi_net_refresh_done));
		} else {
			TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(string.navi_net_refresh_offline));
		}
	}

	/**
	 * Each call moves to the next speed in the order 20, 40, 60 and back to 20, then sets the
	 * image for the new state. For example, state 2 sets speed 40, draws the state-3 image and
	 * stores 3. An out-of-range state changes nothing.
	 */
	final void cycleGuidanceSpeed() {
		switch (guidanceSpeedState) {
		case 1:
			BNRouteGuider.getInstance().setGuidanceSpeed(20);
			speedButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.store_score_bg)
					: JarUtils.getResources().getDrawable(drawable.store_selected));
			guidanceSpeedState = 2;
			break;
		case 2:
			BNRouteGuider.getInstance().setGuidanceSpeed(40);
			speedButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.store_set_up)
					: JarUtils.getResources().getDrawable(drawable.storemap_dotted1));
			guidanceSpeedState = 3;
			break;
		case 3:
			BNRouteGuider.getInstance().setGuidanceSpeed(60);
			speedButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.store_route)
					: JarUtils.getResources().getDrawable(drawable.store_score));
			guidanceSpeedState = 1;
			break;
		default:
			break;
		}
	}

	/**
	 * Resets rotation, overlook and the X/Y offsets to zero, then centres the map on the current
	 * location and hands the status to setMapStatus along with 300. Nothing happens if the map
	 * status is null.
	 */
	final void resetMapToCurrentPosition() {
		GeoPoint position = LocationController.getInstance().getCurrentGeoPoint();
		MapStatus mapStatus = MapController.getInstance().getMapStatus();
		if (mapStatus != null) {
			mapStatus._Rotation = 0;
			mapStatus._Overlooking = 0;
			mapStatus._Xoffset = 0;
			mapStatus._Yoffset = 0;
			// Both E6 coordinates are divided by 100000.0 before conversion; for example, 11639000
			// is passed as 116.39. The converted centre is read back from the bundle's MCx and MCy
			// ints.
			Bundle bundle = JNITools.LL2MC(position.getLongitudeE6() / 100000.0, position.getLatitudeE6() / 100000.0);
			mapStatus._CenterPtX = bundle.getInt("MCx");
			mapStatus._CenterPtY = bundle.getInt("MCy");
			MapController.getInstance().setMapStatus(mapStatus, 300);
		}
	}

	/**
	 * Turning on needs both the field and the stored flag to be off, plus an available network.
	 * Without a network, only the offline toast is shown. Turning off needs both to be on. If the
	 * two disagree, neither branch runs, but 10152 is still logged and the icon redrawn.
	 */
	final void toggleItsState() {
		if (!isItsOn && !PreferenceHelper.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false)) {
			if (NetworkUtils.isNetworkAvailable(context)) {
				// Enables the traffic layer and shows it, then saves the flag, so a later
				// constructor run reads it back as on.
				MapController.getInstance().setItsEnabled(true);
				MapController.getInstance().showTrafficMap(true);
				PreferenceHelper.getInstance(context).putBoolean("NAVI_ITS_ON_OFF", true);
				isItsOn = true;
				TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(string.navi_its_on));
				BNStatisticsManager.onEvent(context, "10153", "10153");
			} else {
				TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(string.navi_its_offline));
				isItsOn = false;
			}
		} else if (isItsOn && PreferenceHelper.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false)) {
			MapController.getInstance().showTrafficMap(false);
			PreferenceHelper.getInstance(context).putBoolean("NAVI_ITS_ON_OFF", false);
			isItsOn = false;
			TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(string.navi_its_off));
			BNStatisticsManager.onEvent(context, "10154", "10154");
		}
		BNStatisticsManager.onEvent(context, "10152", "10152");
		updateRoadConditionIcon();
	}

	/**
	 * The null check covers every case where initRoadCondition did not look up the button: road
	 * conditions disabled, or locate mode 2.
	 */
	private void updateRoadConditionIcon() {
		if (roadConditionButton != null) {
			if (isItsOn) {
				roadConditionButton
						.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.carinfo_help_info)
								: JarUtils.getResources().getDrawable(drawable.carlicense_default_photo));
			} else {
				roadConditionButton.setImageDrawable(isDayMode ? JarUtils.getResources()
						.getDrawable(drawable.carinfo_close) : JarUtils.getResources().getDrawable(drawable.carinfo_help));
			}
		}
	}

	/**
	 * stateType is compared with drawable resource ids. Each of the three matches sets the review
	 * image and selectedIndex, and any other value is ignored. Only the first two cases log a
	 * statistics event, picking the id by locate mode, and only while statisticsPending is still
	 * true.
	 */
	public void setStateImage(int stateType) {
		if (stateType == drawable.service_reviews_star) {
			reviewButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.service_reviews_star)
					: JarUtils.getResources().getDrawable(drawable.servicereview_default));
			selectedIndex = 1;
			if (statisticsPending && context != null) {
				if (BNavConfig.pRGLocateMode == 2) {
					BNStatisticsManager.onEvent(context, "10123", "10123");
				}
				else {
					BNStatisticsManager.onEvent(context, "10129", "10129");
				}
				statisticsPending = false;
			}
		} else if (stateType == drawable.smartbox_evaluate_degree_l) {
			reviewButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.smartbox_evaluate_degree_l)
					: JarUtils.getResources().getDrawable(drawable.smartbox_evaluate_degree_m));
			selectedIndex = 2;
			if (statisticsPending && context != null) {
				if (BNavConfig.pRGLocateMode == 2) {
					BNStatisticsManager.onEvent(context, "10121", "10121");
				}
				else {
					BNStatisticsManager.onEvent(context, "10127", "10127");
				}
				statisticsPending = false;
			}
		} else if (stateType == drawable.share_wechat) {
			reviewButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.share_wechat)
					: JarUtils.getResources().getDrawable(drawable.share_weibo));
			selectedIndex = 3;
		}
	}

	/**
	 * Ignored when road conditions are enabled in mode 1, because the road button replaces the
	 * pause button there. Hiding uses GONE, so the button takes no layout space, unlike the
	 * INVISIBLE that hide() uses.
	 */
	public void setPauseButtonVisible(boolean isVisible) {
		if ((BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1)
				|| pauseButton == null) {
			return;
		}
		if (isVisible) {
			pauseButton.setVisibility(View.VISIBLE);
		} else {
			pauseButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Hiding also hides the newbie-guide layout, but showing does not bring it back.
	 */
	public void setNetRefreshVisible(boolean isVisible) {
		if (netRefreshButton != null) {
			if (isVisible) {
				netRefreshButton.setVisibility(View.VISIBLE);
			} else {
				netRefreshButton.setVisibility(View.INVISIBLE);
				if (netRefreshLayout != null) {
					netRefreshLayout.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * Hides the compass and dismisses the zoom panel; the buttons themselves are left as they are.
	 */
	public void onStop() {
		stopMapUpdate();
		hideZoomPanel();
	}

	public void setRoadConditionVisible(boolean isVisible) {
		if (roadConditionButton != null) {
			if (isVisible) {
				roadConditionButton.setVisibility(View.VISIBLE);
			} else {
				roadConditionButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void show() {
		// One animation instance is shared. It is attached only to views that are not already on
		// screen, so views that are already visible do not fade in again.
		Animation fadeInAnimation = JarUtils.loadAnimation(context, anim.fade_in);
		mapCompassController.show();
		if (!reviewButton.isShown()) {
			reviewButton.setAnimation(fadeInAnimation);
		}
		reviewButton.setVisibility(View.VISIBLE);
		if (!overviewButton.isShown()) {
			overviewButton.setAnimation(fadeInAnimation);
		}
		overviewButton.setVisibility(View.VISIBLE);
		if (!zoomPanel.getView().isShown()) {
			zoomPanel.getView().setAnimation(fadeInAnimation);
		}
		zoomPanel.show();
		// Same rule as setPauseButtonVisible: in mode 1 with road conditions enabled, the pause
		// button stays hidden.
		if (!(BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1)) {
			if (!pauseButton.isShown()) {
				pauseButton.setAnimation(fadeInAnimation);
			}
			pauseButton.setVisibility(View.VISIBLE);
		}

		// In mode 2 the pause image is redrawn from pauseState, so it matches the paused or
		// running state after being hidden.
		if (BNavConfig.pRGLocateMode == 2) {
			if (1 == pauseState) {
				pauseButton.setImageDrawable(isDayMode ? JarUtils.getResources()
						.getDrawable(drawable.rectangle) : JarUtils.getResources().getDrawable(drawable.rectangle_black_border));
			} else {
				pauseButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.rectangle_black_border_white_inner)
						: JarUtils.getResources().getDrawable(drawable.rectangle_black_white));
			}

			if (!speedButton.isShown()) {
				speedButton.setAnimation(fadeInAnimation);
			}
			speedButton.setVisibility(View.VISIBLE);
		} else {
			speedButton.setVisibility(View.INVISIBLE);
			if (BNavConfig.pRGNetRefreshEnable && null != netRefreshButton) {
				if (!netRefreshButton.isShown()) {
					netRefreshButton.setAnimation(fadeInAnimation);
				}
				netRefreshButton.setVisibility(View.VISIBLE);
			}
			if (BNavConfig.pRGRoadConditionEnable && null != roadConditionButton) {
				if (!roadConditionButton.isShown()) {
					roadConditionButton.setAnimation(fadeInAnimation);
				}
				roadConditionButton.setVisibility(View.VISIBLE);
			}
		}
		// Called after all visibility changes, so the base class sees the final view state.
		super.show();
	}

	public void setReviewVisible(boolean isVisible) {
		if (isVisible) {
			reviewButton.setVisibility(View.VISIBLE);
		} else {
			reviewButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void hide() {
		// Mirrors show(): the fade-out is attached only to views that are currently shown, and
		// each view is then made INVISIBLE regardless.
		Animation fadeOutAnimation = JarUtils.loadAnimation(context, anim.fade_out);
		if (zoomPanel.getView().isShown()) {
			zoomPanel.getView().setAnimation(fadeOutAnimation);
		}
		zoomPanel.hide();
		if (reviewButton.isShown()) {
			reviewButton.setAnimation(fadeOutAnimation);
		}
		reviewButton.setVisibility(View.INVISIBLE);
		if (overviewButton.isShown()) {
			overviewButton.setAnimation(fadeOutAnimation);
		}
		overviewButton.setVisibility(View.INVISIBLE);

		// The pause button is left alone under the same road-condition and mode 1 rule used in
		// show().
		if (!(BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1)) {
			if (pauseButton.isShown()) {
				pauseButton.setAnimation(fadeOutAnimation);
			}
			pauseButton.setVisibility(View.INVISIBLE);
		}

		if (BNavConfig.pRGLocateMode == 2) {
			if (speedButton.isShown()) {
				speedButton.setAnimation(fadeOutAnimation);
			}
		}
		// Hidden in every mode; only in mode 2, where it may be visible, does it get the fade-out.
		speedButton.setVisibility(View.INVISIBLE);
		// Both net-refresh views must be non-null, which holds only when they were looked up
		// outside mode 2.
		if (BNavConfig.pRGNetRefreshEnable && null != netRefreshButton && null != netRefreshLayout) {
			if (netRefreshButton.isShown()) {
				netRefreshButton.setAnimation(fadeOutAnimation);
			}
			if (netRefreshLayout.isShown()) {
				netRefreshLayout.setAnimation(fadeOutAnimation);
			}
			netRefreshButton.setVisibility(View.INVISIBLE);
			netRefreshLayout.setVisibility(View.INVISIBLE);
		}
		if (BNavConfig.pRGRoadConditionEnable && null != roadConditionButton) {
			if (roadConditionButton.isShown()) {
				roadConditionButton.setAnimation(fadeOutAnimation);
			}
			roadConditionButton.setVisibility(View.INVISIBLE);
		}
		super.hide();
	}

	public void onPause() {
	}

	public void setDayMode(boolean isDayMode) {
		// The flag is stored before the null guard, so later show() and toggle calls use the new
		// mode even if no view is redrawn here.
		this.isDayMode = isDayMode;
		if (mapCompassController == null || reviewButton == null || pauseButton == null || zoomPanel == null
				|| overviewButton == null) {
			return;
		}
		// The review image is chosen from the guidance state name, using the same three image
		// pairs as setStateImage. States other than the four named ones keep the current image.
		String state = RouteGuideFSM.getInstance().getCurrentState();
		reviewButton.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.balance_icon)
				: JarUtils.getResources().getDrawable(drawable.add_car));
		overviewButton.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.balance_icon)
				: JarUtils.getResources().getDrawable(drawable.add_car));
		if ("Car3D".equals(state)) {
			reviewButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.service_reviews_star)
					: JarUtils.getResources().getDrawable(drawable.servicereview_default));
		} else if ("North2D".equals(state)) {
			reviewButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.smartbox_evaluate_degree_l)
					: JarUtils.getResources().getDrawable(drawable.smartbox_evaluate_degree_m));
		} else if ("BrowseMap".equals(state) || "SpaceSearch".equals(state)) {
			reviewButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.share_wechat)
					: JarUtils.getResources().getDrawable(drawable.share_weibo));
		}
		pauseButton.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.balance_icon)
				: JarUtils.getResources().getDrawable(drawable.add_car));
		// The pause image follows the constructor's rule: mode 2 uses the image for pauseState,
		// and other modes use the fixed pair.
		if (BNavConfig.pRGLocateMode == 2) {
			if (1 == pauseState) {
				pauseButton.setImageDrawable(isDayMode ? JarUtils.getResources()
						.getDrawable(drawable.rectangle) : JarUtils.getResources().getDrawable(drawable.rectangle_black_border));
			} else {
				pauseButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.rectangle_black_border_white_inner)
						: JarUtils.getResources().getDrawable(drawable.rectangle_black_white));
			}
		} else {
			pauseButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.sidebar_background)
					: JarUtils.getResources().getDrawable(drawable.smartbox_activate_pic));
		}
		zoomPanel.updateDayNightMode(isDayMode);
		// guidanceSpeedState picks the image, so the speed icon keeps its place in the 20/40/60
		// cycle across day/night switches.
		if (speedButton != null) {
			speedButton.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.balance_icon)
					: JarUtils.getResources().getDrawable(drawable.add_car));
			switch (guidanceSpeedState) {
			case 1:
				speedButton
						.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.store_route)
								: JarUtils.getResources().getDrawable(drawable.store_score));
				break;
			case 2:
				speedButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.store_score_bg)
						: JarUtils.getResources().getDrawable(drawable.store_selected));
				break;
			case 3:
				speedButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.store_set_up)
						: JarUtils.getResources().getDrawable(drawable.storemap_dotted1));
				break;
			default:
				break;
			}
		}
		// 日夜转换
		if (BNavConfig.pRGNetRefreshEnable && null != netRefreshButton) {
			netRefreshButton.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.balance_icon)
					: JarUtils.getResources().getDrawable(drawable.add_car));
			netRefreshButton.setImageDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.smartbox_evaluate_bg)
					: JarUtils.getResources().getDrawable(drawable.smartbox_evaluate_degree_h));
		}
		// updateRoadConditionIcon reads the new isDayMode along with isItsOn.
		if (BNavConfig.pRGRoadConditionEnable && null != roadConditionButton) {
			roadConditionButton.setBackgroundDrawable(isDayMode ? JarUtils.getResources().getDrawable(drawable.balance_icon)
					: JarUtils.getResources().getDrawable(drawable.add_car));
			updateRoadConditionIcon();
		}
		mapCompassController.updateDayNightMode(isDayMode);
	}

	/**
	 * Unlike show() and hide(), this skips the fade animation and only passes the flag to the zoom
	 * panel.
	 */
	public void setZoomVisible(boolean visible) {
		if (null != zoomPanel) {
			zoomPanel.setVisible(visible);
		}
	}
}
