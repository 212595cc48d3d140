/*
 * Title row built for every non-pager module; rightBtn and params stay null when the module has no
 * btnRight.
 */
package com.alvotra.android.discovery.model;

public class TitleModel extends BaseModel {
    public String title;
    public String subTitle;
    public String rightBtn;
    public String params;
}
