/*
 * Ta-say row holding one TaSayItemModel per module cell, in order.
 */
package com.alvotra.android.discovery.model;

import java.util.ArrayList;
import java.util.List;

public class TaSayModel extends BaseModel {
    public List<TaSayItemModel> taSayItemModelList = new ArrayList<>();
}
