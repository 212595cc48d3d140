/*
 * Banner row that holds the image URLs read from a pager module's cells, in cell order.
 */
package com.alvotra.android.discovery.model;

import java.util.ArrayList;
import java.util.List;

public class BannerModel extends BaseModel {
    public List<String> iconUrls = new ArrayList<>();
}
