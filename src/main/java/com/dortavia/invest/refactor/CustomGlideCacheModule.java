/*
 * Glide module that sizes the memory cache and bitmap pool from the heap limit, places the disk
 * cache in the external cache directory when one exists, and prefers RGB_565 decoding;
 * registerComponents adds nothing.
 */
package com.dortavia.invest.refactor;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

/**
 * 自定义Glide缓存和图片质量
 */

public class CustomGlideCacheModule implements GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide) {

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //计算可用的最大内存的1/8作为缓存大小
        int maxMemory = (int) Runtime.getRuntime().maxMemory();//单位:字节
        // Cache and pool both get this size, so together they may take a quarter of the heap: a
        // 256 MB limit gives 32 MB each.
        int memoryCacheSize = maxMemory / 8;
        //设置内存缓存大小
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        //设置位图池大小
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        //设置硬盘缓存
        // 指定磁盘存储路径，和缓存大小(50MB)
        File fileCacheDir = context.getExternalCacheDir();
        // getExternalCacheDir can return null, for example when external storage is unavailable;
        // then no disk cache is set here and the builder keeps its default.
        if (fileCacheDir != null) {
            builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, fileCacheDir.getPath(), 52428800));
        }
        //设置图片质量
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }
}
