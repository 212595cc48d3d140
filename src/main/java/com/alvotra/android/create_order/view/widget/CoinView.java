package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;

import java.util.Random;

/**
 * Draws MAX_COIN_COUNT falling bitmaps. addRandomCoin must run before a draw, and either
 * LoadCoinImage or loadRedImage must supply a bitmap.
 */
public class CoinView extends View {
    private static final Random random = new Random();
    int MAX_COIN_COUNT = 88;
    Bitmap bitmap_coins = null;
    Bitmap bitmap_redpocket = null;
    private final Paint mPaint = new Paint();
    /**
     * The array size is fixed here at 88. setCoinCount caps larger values at this size.
     */
    private final Coin[] coins = new Coin[MAX_COIN_COUNT];
    int view_height = 0;
    int view_width = 0;
    int MAX_SPEED = 100;
    int MIN_SPEED = 60;
    boolean isStop = false;
    boolean isInit = false;

    public CoinView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void LoadCoinImage() {
        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.ic_coin);
        bitmap_coins = drawable.getBitmap();
    }

    public void loadRedImage() {
        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.ic_red_package);
        bitmap_redpocket = drawable.getBitmap();
    }

    /**
     * Shrinks the area so coins spawn and wrap inside it. Both results must stay above 0, because
     * nextInt rejects bounds that are not positive. For example, a 1920-pixel height gives 1820.
     */
    public void SetView(int height, int width) {
        view_height = height - 100;
        view_width = width - 50;
    }

    public void addRandomCoin() {
        isStop = false;
        isInit = true;
        // Coins start above the top edge, at y between -(view_height-1) and 0. Speeds fall between
        // 60 and 100.
        for (int i = 0; i < MAX_COIN_COUNT; i++)
            coins[i] = new Coin(random.nextInt(view_width), -random.nextInt(view_height),
                    (int) Math.round(MIN_SPEED + (MAX_SPEED - MIN_SPEED) * Math.random())
            );
    }

    public void setCoinCount(int count) {
        MAX_COIN_COUNT = Math.min(count, coins.length);

    }

    public void stop() {
        isStop = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Bitmap drawing;
        if (!isInit) {
            return;
        }
        for (int i = 0; i < MAX_COIN_COUNT; i++) {
            // Once stop is called, coins that leave the area are not reset and fall out of view.
            if (coins[i].position.x >= view_width || coins[i].position.y >= view_height) {
                if (!isStop) {
                    coins[i].position.y = 0;
                    coins[i].position.x = random.nextInt(view_width);
                }
            }
            // Each frame moves a coin by its speed plus 15 pixels. Nothing here calls invalidate,
            // so frames advance only when the view is redrawn from elsewhere.
            coins[i].position.y += coins[i].speed + 15;

            drawing = bitmap_coins;
            // When a red-pocket bitmap is loaded, odd-indexed coins use it, and every coin uses it
            // if no coin bitmap is loaded. Otherwise every coin uses the coin bitmap.
            if (bitmap_redpocket != null && (i % 2 == 1 || drawing == null)) {
                drawing = bitmap_redpocket;
            }
            // The bitmap is drawn 140 pixels above the tracked position.
            canvas.drawBitmap(drawing, coins[i].position.x, coins[i].position.y - 140, mPaint);

        }
    }

    public class Position {
        /**
         * Stores the x value of the position
         */
        public int x;
        /**
         * Stores the y value of the position
         */
        public int y;

        /**
         * Constructor for the Position Class
         */
        public Position(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    public class Coin {
        /**
         * An instance of the position class
         */
        Position position;
        /**
         * The speed at which the Coin will be dropped
         */
        int speed;

        /**
         * @param x     Initial X position
         * @param y     Initial Y position
         * @param speed Speed at which the Coin will drop
         */
        public Coin(int x, int y, int speed) {
            this.position = new Position(x, y);
            this.speed = speed;
            // A speed of 0 is raised to 1. The actual speed range never produces 0.
            if (this.speed == 0)
                this.speed = 1;
        }
    }


}
