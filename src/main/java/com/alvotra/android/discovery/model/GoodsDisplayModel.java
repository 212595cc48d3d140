/*
 * Goods-display row holding one BestModel per module cell, in cell order.
 */
package com.alvotra.android.discovery.model;

import java.util.ArrayList;
import java.util.List;

public class GoodsDisplayModel extends BaseModel {
    public List<BestModel> bestModelList = new ArrayList<>();
}
