/*
 * Applies shared Glide presets to a caller's request options and returns them for further
 * chaining. Each preset sets a scale mode (centre-crop or fit-centre) and a placeholder/error
 * drawable, and some also fix a pixel size with override. The car-image centre-crop variants all
 * go through imgCenterNoSize.
 */
package com.alvotra.common.utils.glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.alvotra.common.R;
import com.alvotra.common.utils.Utils;

public class PPGlideExtension {

    private PPGlideExtension() {
        //空构造方法
    }

    public static BaseRequestOptions<?> imgCarList(BaseRequestOptions<?> options) {
        // Fixes the decode size at 108x72dp passed through Utils.dip2px, whatever size the target
        // view has.
        return options.override(Utils.dip2px(108.0F), Utils.dip2px(72.0F))
                .centerCrop().placeholder(R.drawable.ic_car_wide).error(R.drawable.ic_car_wide);
    }

    /**
     * Car list image like imgCarList, at the view's own size instead of a fixed 108x72dp.
     */
    public static BaseRequestOptions<?> imgCarListNoSize(BaseRequestOptions<?> options) {
        return imgCenterNoSize(options);
    }

    public static BaseRequestOptions<?> imgCenterNoSize(BaseRequestOptions<?> options) {
        return options.centerCrop().placeholder(R.drawable.ic_car_wide).error(R.drawable.ic_car_wide);
    }

    public static BaseRequestOptions<?> imgCenterWithSize(BaseRequestOptions<?> options, int width, int height) {
        BaseRequestOptions<?> requestOptions = imgCenterNoSize(options);
        // Size is applied only when both sides are positive; e.g. (300, 0) keeps the crop and
        // placeholder but sets no override.
        if (width > 0 && height > 0) {
            requestOptions.override(width, height);
        }
        return requestOptions;
    }

    public static BaseRequestOptions<?> imgAvatar(BaseRequestOptions<?> options) {
        return options.fitCenter().placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar);
    }

    public static BaseRequestOptions<?> imgBanner(BaseRequestOptions<?> options) {
        return options.fitCenter().placeholder(R.drawable.ic_car_wide).error(R.drawable.ic_car_wide);
    }

    public static BaseRequestOptions<?> imgCommon(BaseRequestOptions<?> options, int width, int height, int defaultResId) {
        // A defaultResId of 0 selects the car drawable for both placeholder and error.
        options.fitCenter()
                .placeholder(defaultResId != 0 ? defaultResId : R.drawable.ic_car_wide)
                .error(defaultResId != 0 ? defaultResId : R.drawable.ic_car_wide);
        if (width > 0 && height > 0) {
            options.override(width, height);
        }
        return options;
    }

    public static BaseRequestOptions<?> imageWithCorner(BaseRequestOptions<?> options, float cornerDp) {
        // Crops first, then rounds the corners by cornerDp passed through Utils.dip2px; no
        // placeholder or error drawable is set here.
        return options.transform(new CenterCrop(), new RoundedCorners(Utils.dip2px(cornerDp)));
    }
}
