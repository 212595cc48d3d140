/*
 * Builds ShapeDrawables shaped as rounded rectangles, either filled or outlined in one colour.
 * Every overload funnels into the seven-argument getShapeDrawable. Shorter overloads repeat one
 * radius for all four corners, and when no width is given they use a stroke width of
 * Utils.dip2px(1).
 */
package com.alvotra.common.utils;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * 可以生成圆角矩形
 */

public class ShapeUtil {

    /**
     * Corner radii are passed on unconverted, as pixels, while the default width is converted from
     * dip.
     */
    public static ShapeDrawable getShapeDrawableFill(int corner, int color){
        return getShapeDrawable(corner,corner,corner,corner,color, Utils.dip2px(1),false);
    }

    public static ShapeDrawable getShapeDrawableStroke(int corner, int color){
        return getShapeDrawable(corner,corner,corner,corner,color, Utils.dip2px(1),true);
    }

    public static ShapeDrawable getShapeDrawable(int corner, int color, boolean isStroke){
        return getShapeDrawable(corner,corner,corner,corner,color, Utils.dip2px(1),isStroke);
    }

    public static ShapeDrawable getShapeDrawable(int corner, int color,int width, boolean isStroke){
        return getShapeDrawable(corner,corner,corner,corner,color, width,isStroke);
    }

    public static ShapeDrawable getShapeDrawable(int topLeftCorner, int topRightCorner, int bottomRightCorner, int bottomLeftCorner, int color, boolean isStroke){
        return getShapeDrawable(topLeftCorner,topRightCorner,bottomRightCorner,bottomLeftCorner,color, Utils.dip2px(1),isStroke);
    }


    public static ShapeDrawable getShapeDrawable(int topLeftCorner, int topRightCorner, int bottomRightCorner, int bottomLeftCorner, int color, int width, boolean isStroke) {

        // RoundRectShape takes eight values, an x and a y radius per corner, clockwise from
        // top-left. Repeating each value gives circular corners; e.g. corner 8 yields
        // {8,8,8,8,8,8,8,8}.
        float[] outerRadius=new float[]{
                topLeftCorner,topLeftCorner,
                topRightCorner,topRightCorner,
                bottomRightCorner,bottomRightCorner,
                bottomLeftCorner,bottomLeftCorner
        };

        // Null inset and inner radii give a solid shape with no inner hole.
        RoundRectShape roundRectShape=new RoundRectShape(outerRadius,null,null);

        ShapeDrawable answer=new ShapeDrawable(roundRectShape);

        answer.getPaint().setColor(color);
        answer.getPaint().setStyle(isStroke ? Paint.Style.STROKE : Paint.Style.FILL);
        // Stroke width only affects the STROKE style; with FILL it has no visible effect.
        answer.getPaint().setStrokeWidth(width);

        return answer;
    }
}
