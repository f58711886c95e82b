package com.ixleza.yryjdriver.http;

import com.ixleza.yryjdriver.entity.CarBrand;
import com.ixleza.yryjdriver.entity.JsonHeader;

import java.util.ArrayList;

import org.codehaus.jackson.type.TypeReference;

/**
 * 转化类
 *
 */
class CarBrandListType extends TypeReference<JsonHeader<ArrayList<CarBrand>>> {
}
