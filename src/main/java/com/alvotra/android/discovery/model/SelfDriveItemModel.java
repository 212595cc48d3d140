/*
 * One self-drive card, read from a JSON cell with the same keys as a goods-display card; the
 * counts stay strings.
 */
package com.alvotra.android.discovery.model;

import java.util.ArrayList;
import java.util.List;

public class SelfDriveItemModel {
    public String coverPhoto;
    public String title;
    public List<String> labels = new ArrayList<>();
    public String laudNum;
    public String readNum;
    public String params;
    public int isLaud;

}
