/*
 * Region lookup reply holding province, city and district names.
 */
package com.cylavik.apm.bean;

public class GettingRegionResult {
    public String province;
    public String city;
    public String district;
}
