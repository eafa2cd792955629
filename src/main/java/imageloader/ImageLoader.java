package imageloader;

import app.cache.LruMemoryCache;
import app.cache.MemoryCache;
import app.util.Logger;

public class ImageLoader {

    public static final String TAG = "c";

    /**
     * Must stay volatile for the double-checked locking in getInstance, or another thread could
     * see a partly constructed loader.
     */
    private static volatile ImageLoader instance;

    /** Configuration set by {@link #init(KeyValueStore)} */
    private KeyValueStore configuration;
    private ImageLoaderEngine engine;

    private MemoryCache memoryCache = new LruMemoryCache();


    /** Returns singleton class instance */
    public static ImageLoader getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two racing
        // threads from each creating one.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    protected ImageLoader() {
    }

    /**
     * Initializes ImageLoader instance with configuration.<br />
     * If a configuration was set before, only a warning is logged.
     *
     * @param config {@linkplain KeyValueStore The configuration} for ImageLoader.
     *               Must not be null.
     * @throws IllegalArgumentException if <b>configuration</b> parameter is null
     */
    public synchronized void init(KeyValueStore config) {
        if (config == null) {
            throw new IllegalArgumentException("ImageLoader configuration can not be initialized with null");
        }
        // Only the first non-null config takes effect. Later calls log a warning and leave engine
        // and configuration untouched.
        if (configuration == null) {
            Logger.debug("Initialize ImageLoader with configuration");
            engine = new ImageLoaderEngine(config);
            configuration = config;
        } else {
            Logger.warn("Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
        }
    }

}
