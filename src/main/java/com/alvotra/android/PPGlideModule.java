/*
 * Configures the app's Glide instance when Glide first initializes it. applyOptions sizes the
 * memory cache and bitmap pool from device metrics, sets a 100 MB internal disk cache, and makes
 * software RGB_565 bitmaps the default. It also gives the disk-cache and source executors a
 * strategy that passes uncaught throwables to L.e. registerComponents then swaps Glide's network
 * loader for OkHttpUrlLoader, so URL image fetches go through OkHttp.
 */
package com.alvotra.android;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.alvotra.android.util.L;
import com.alvotra.android.util.OkHttpUrlLoader;

import java.io.InputStream;

/**
 * 自定义Glide加载库, config Glide
 */
public final class PPGlideModule extends AppGlideModule {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
        //设置内存缓存容量
        final MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2)
                .build();
        // Sizes are shown in whole megabytes by integer division, so 12,582,912 bytes prints as
        // 12M and anything under 1 MB prints as 0M.
        L.e("memoryCacheSize: " + calculator.getMemoryCacheSize() / 1024 / 1024 + "M  >>>> bitmapPoolSize: " + calculator.getBitmapPoolSize() / 1024 / 1024 + "M");
        int memoryCacheSizeBytes = calculator.getMemoryCacheSize();
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
        int bitmapPoolSizeBytes = calculator.getBitmapPoolSize();
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSizeBytes));

        // 100 * 1024 * 1024 is 104,857,600 bytes, well within int range.
        int diskCacheSizeBytes =  100 * 1024 * 1024;//磁盘缓存容量设置
        String imageCachePath = Constants.CACHE_DIR;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, imageCachePath, diskCacheSizeBytes));

        // RGB_565 stores two bytes per pixel instead of four and drops alpha; hardware bitmaps are
        // disallowed so decoded pixels stay readable in app memory.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig());
        builder.setLogLevel(Log.ERROR);
        
		//设置未捕获的异常处理器
        GlideExecutor.UncaughtThrowableStrategy strategy = new GlideExecutor.UncaughtThrowableStrategy() {
			
			@Override
			public void handle(Throwable e) {
				L.e("opps, " + e.toString());
			}
		};
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor(strategy));
        builder.setSourceExecutor(GlideExecutor.newSourceExecutor(strategy));
	}
	
	/**
	 * replace drops every loader registered for GlideUrl to InputStream and installs the OkHttp
	 * factory in their place.
	 */
	@Override
	public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
		//使用okhttp来加载网络图片：替换Glide中原网络层实现，即接管Glide中的网络层
		registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
	}
}
