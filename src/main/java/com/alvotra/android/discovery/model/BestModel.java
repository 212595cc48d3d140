/*
 * One card of a goods-display row, filled from a JSON cell by DataDiscovery1.toList; the counts
 * are kept as the strings received.
 */
package com.alvotra.android.discovery.model;

import java.util.ArrayList;
import java.util.List;

public class BestModel {

    public List<String> labels = new ArrayList<>();
    public String coverPhoto;
    public String title;
    public String laudNum;
    public String readNum;
    public String params;
    public int isLaud;
}
