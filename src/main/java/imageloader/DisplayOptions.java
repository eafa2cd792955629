/*
 * Holds an immutable set of image display settings that the builder fills in and the private
 * constructor copies field by field. defaults() builds one from a fresh Builder, so it carries the
 * builder's starting values: zero resource ids, null drawables, no memory or disk caching,
 * IN_SAMPLE_POWER_OF_2 scaling, no delay, no view reset, synchronous loading off, and the
 * displayer from ImageLoaderDefaults.
 */
package imageloader;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.display.BitmapDisplayer;
import app.imageloader.ImageScaleMode;

/**
 * Contains display image options for {@link ImageLoader}:
 * <ul>
 * <li>loading image - image displayed during image loading</li>
 * <li>empty URI image - image displayed if empty URI is passed</li>
 * <li>failure image - image displayed if loading failed</li>
 * <li>caching switcher - caching image in memory or disk</li>
 * <li>decoding options - {@link android.graphics.BitmapFactory.Options BitmapFactory.Options} for decoding image</li>
 * <li>delay before loading</li>
 * </ul>
 */
public final class DisplayOptions {

    private final int stubImageResId;
    private final int loadingImageResId;
    private final int failImageResId;

    private final Drawable loadingImage;
    private final Drawable emptyUriImage;
    private final Drawable failImage;

    private final boolean cacheInMemory;
    private final boolean cacheOnDisk;

    private final boolean considerExifParams;
    private final ImageScaleMode imageScaleType;
    private final BitmapFactory.Options decodingOptions;
    private final int delayBeforeLoading;
    private final boolean resetViewBeforeLoading;

    private final Object extraForDownloader;

    private final BitmapDisplayer displayer;
    private final Handler handler;

    private final boolean syncLoading;

    /**
     * Copies references, so the decodingOptions object is the same one the builder held; later
     * changes to that Options object show up in this instance too.
     */
    private DisplayOptions(Builder builder) {
        stubImageResId = builder.stubImageResId;
        loadingImageResId = builder.loadingImageResId;
        failImageResId = builder.failImageResId;

        loadingImage = builder.loadingImage;
        emptyUriImage = builder.emptyUriImage;
        failImage = builder.failImage;

        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;

        considerExifParams = builder.considerExifParams;
        imageScaleType = builder.imageScaleType;
        decodingOptions = builder.decodingOptions;
        delayBeforeLoading = builder.delayBeforeLoading;
        resetViewBeforeLoading = builder.resetViewBeforeLoading;

        extraForDownloader = builder.extraForDownloader;

        displayer = builder.displayer;
        handler = builder.handler;

        syncLoading = builder.syncLoading;
    }


    /**
     * Each call makes a new Builder and with it a new BitmapFactory.Options instance.
     */
    public static DisplayOptions defaults() {
        return new Builder().build();
    }

    /**
     * Builder for {@link DisplayOptions}
     */
    public static class Builder {
        private int stubImageResId = 0;
        private int loadingImageResId = 0;
        private int failImageResId = 0;

        private Drawable loadingImage = null;
        private Drawable emptyUriImage = null;
        private Drawable failImage = null;

        private boolean cacheInMemory = false;
        private boolean cacheOnDisk = false;

        private boolean considerExifParams = false;
        private ImageScaleMode imageScaleType = ImageScaleMode.IN_SAMPLE_POWER_OF_2;
        /**
         * Every field starts at its Android default, and each Builder gets its own instance.
         */
        private BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        private int delayBeforeLoading = 0;
        private boolean resetViewBeforeLoading = false;

        private Object extraForDownloader = null;

        /**
         * Evaluated once per Builder, when the Builder is created.
         */
        private BitmapDisplayer displayer = ImageLoaderDefaults.createBitmapDisplayer();
        private Handler handler = null;

        private boolean syncLoading = false;

        /**
         * Builds configured {@link DisplayOptions} object
         */
        public DisplayOptions build() {
            // Passes the builder itself, so values are read at build time and the same builder can
            // build again.
            return new DisplayOptions(this);
        }
    }

}
