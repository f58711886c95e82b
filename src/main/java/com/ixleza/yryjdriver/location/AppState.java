/*
 * Keeps app-wide data in one lazily created shared instance: session token, user info, last known
 * coordinates, city and district, car brands, brand photo map, hot cities and stores.
 * LocationReceiver writes coordinates and city here, and other code reads them through
 * getInstance. Setters keep the references they are given and getters hand back those same
 * references, so callers share one list, map and array with this object. Coordinates read 0.0
 * until first set.
 */
package com.ixleza.yryjdriver.location;

import com.ixleza.yryjdriver.entity.CarBrand;
import com.ixleza.yryjdriver.entity.ListStore;
import com.ixleza.yryjdriver.entity.UserInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AppState implements Serializable{
    /**
     * Static, so Java serialization skips it; only the instance fields below are written.
     */
    private static AppState instance;

    private String sessionToken;
    private UserInfo userInfo;
    private double latitude;
    private double longitude;
    private List<CarBrand> brands;
    private String city;
    private String district;
    private Map<String, String> brandPhotos;
    private String[] hotCities;
    private List<ListStore> stores;

    /**
     * Creates an empty state on the first call and returns the same object after that; once
     * setInstance stores a replacement, calls return it, and storing null makes the next call
     * build a new empty state.
     */
    public static AppState getInstance() {
        if (instance==null) instance = new AppState();

        return instance;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public static void setInstance(AppState instance) {
        AppState.instance = instance;
    }

    public void setStores(List<ListStore> stores) {
        this.stores = stores;
    }

    public void setBrandPhotos(Map<String, String> brandPhotos) {
        this.brandPhotos = brandPhotos;
    }

    public void setHotCities(String[] hotCities) {
        this.hotCities = hotCities;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBrands(List<CarBrand> brands) {
        this.brands = brands;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<ListStore> getStores() {
        return stores;
    }

    public Map<String, String> getBrandPhotos() {
        return brandPhotos;
    }

    public List<CarBrand> getBrands() {
        return brands;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String[] getHotCities() {
        return hotCities;
    }
}
