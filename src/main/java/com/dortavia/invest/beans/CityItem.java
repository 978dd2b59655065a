package com.dortavia.invest.beans;

import java.io.Serializable;

/**
 * 城市信息，CityList 的元素；调用方不读取任何字段
 */
public class CityItem implements Serializable {
}
