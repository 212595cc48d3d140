/*
 * Self-drive row holding one SelfDriveItemModel per module cell, in order.
 */
package com.alvotra.android.discovery.model;

import java.util.ArrayList;
import java.util.List;

public class SelfDriveModel extends BaseModel {
    public List<SelfDriveItemModel> selfDriveItemModelList = new ArrayList<>();
}
