/*
 * Parses car-brand JSON into `CarBrand` objects and builds a map from each brand name to its photo
 * value. It writes both the brand list and the name-to-photo map into the shared `AppState`
 * singleton, then returns the map. Parse failures are caught, so the caller always gets a map
 * back, possibly empty or partial.
 */
package com.ixleza.yryjdriver.http;

import android.content.Context;

import com.ixleza.yryjdriver.entity.CarBrand;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * 汽车品牌解析器，里面有JSON转化器，将数据转化成对应的实体对象
 *
 */
public class BrandLoader {
    /**
     * One mapper obtained from `JsonMapper` is shared by every call.
     */
    private static ObjectMapper mapper = JsonMapper.getMapper();

    /**
     * 解析汽车品牌文本，返回汽车品牌名称与图片地址的映射
     *
     * @param brandTxt 汽车品牌JSON文本
     */
    public static Map<String, String> parseBrands(Context context, String brandTxt) {
        // Built up before the try block, so entries added before a failure are kept and still
        // published below.
        Map<String, String> outputMap = new HashMap<String, String>();
        try {
            // The `TypeReference` subclass keeps the full generic type
            // `JsonHeader<ArrayList<CarBrand>>`, so Jackson fills the list with `CarBrand` objects
            // rather than plain maps.
            JsonHeader<ArrayList<CarBrand>> header = mapper.readValue(brandTxt, new CarBrandListType());
            ArrayList<CarBrand> outBrands = header.getData();
            // The brand list is stored before the map is built. If the text fails to parse, this
            // line is skipped, but the photo map below is still stored, as an empty map.
            AppState.getInstance().setBrands(outBrands);
            Iterator<CarBrand> it = outBrands.iterator();
            while (it.hasNext()) {
                CarBrand oneBrand = it.next();
                String brandName = oneBrand.getName();
                // Drops the first two characters. For example, "ABfoo" is stored under "foo". A
                // name shorter than two characters throws, which ends the loop and leaves only the
                // earlier entries. Two names that match after trimming keep the later photo.
                brandName = brandName.substring(2);
                String photoName = oneBrand.getPhoto();
                outputMap.put(brandName, photoName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on both success and failure, so `AppState` always receives the map this call built,
        // even when it is empty.
        AppState.getInstance().setBrandPhotos(outputMap);
        return outputMap;
    }
}
