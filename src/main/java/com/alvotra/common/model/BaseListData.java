package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

/**
 * Base of paged list data: the page number and whether more pages follow.
 */
public class BaseListData extends Data {
    public BaseListData() {
    }

}
