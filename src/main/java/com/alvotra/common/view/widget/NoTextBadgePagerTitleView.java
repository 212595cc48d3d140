/*
 * A pager title view with a small dot badge and no text, anchored to the right and top edges of
 * the title content.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alvotra.common.R;
import com.alvotra.common.utils.Utils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class NoTextBadgePagerTitleView extends BadgePagerTitleView {
    public NoTextBadgePagerTitleView(Context context) {
        super(context);

        // The dot stays when the tab is selected, so callers have to hide it themselves.
        setAutoCancelBadge(false);

        // Inflated with no parent; the badge rules below decide where the dot sits.
        View badgeView = LayoutInflater.from(context).inflate(R.layout.widget_badge_no_text, null);
        setBadgeView(badgeView);
        //内容圆点位于文本右上角
        setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, Utils.dip2px(3)));
        // The dot is offset 3dp horizontally from the content's right edge and 0dp vertically from
        // its top.
        setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, Utils.dip2px(0)));
    }
}
