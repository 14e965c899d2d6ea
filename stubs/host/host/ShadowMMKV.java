// Robolectric shadow for MMKV (com.tencent:mmkv, served; only its natives are replaced here): instead of the
// native memory-mapped store, each MMKV instance keeps its values in memory for the run, keyed by its handle.
package host;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<String, Long> HANDLES = new ConcurrentHashMap<>();
    /**
     * Values are kept only in these maps for the run; MMKV itself writes them to memory-mapped
     * files under its root folder, where they outlast the process.
     */
    private static final Map<Long, Map<String, Object>> STORES = new ConcurrentHashMap<>();

    @Resetter
    public static void reset() {
        HANDLES.clear();
        STORES.clear();
    }

    private static long handleOf(String mmapId) {
        return HANDLES.computeIfAbsent(mmapId, id -> {
            long handle = HANDLES.size() + 1L;
            STORES.put(handle, new HashMap<>());
            return handle;
        });
    }

    private static Map<String, Object> store(long handle) {
        return STORES.computeIfAbsent(handle, h -> new HashMap<>());
    }

    private static String rootDir;

    @Implementation
    protected static void jniInitialize(String rootDir, String cacheDir, int logLevel, boolean wantLogReDirecting) {
        // The values belong to the root folder: a new folder (each Robolectric test's app gets its own) starts empty.
        if (!rootDir.equals(ShadowMMKV.rootDir)) {
            reset();
            ShadowMMKV.rootDir = rootDir;
        }
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // mode and cryptKey are ignored: MMKV encrypts a store opened with a crypt key, while here
        // it is kept in plain form like any other.
        return handleOf("mmkv.default");
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        // rootPath and expectedCapacity are ignored too, so one id names one store whatever folder
        // it is opened under.
        return handleOf(mmapID);
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    private static boolean put(long handle, String key, Object value) {
        synchronized (STORES) {
            store(handle).put(key, value);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        synchronized (STORES) {
            Object value = store(handle).get(key);
            return value != null && (defaultValue == null || defaultValue.getClass().isInstance(value)) ? (T) value : defaultValue;
        }
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        if (value == null) {
            removeValueForKey(handle, key);
            return true;
        }
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = get(handle, key, null);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        if (value == null) {
            removeValueForKey(handle, key);
            return true;
        }
        return put(handle, key, value.clone());
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        Object value = get(handle, key, null);
        return value instanceof String[] ? new HashSet<>(Arrays.asList((String[]) value)).toArray(new String[0]) : null;
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        synchronized (STORES) {
            return store(handle).containsKey(key);
        }
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        synchronized (STORES) {
            store(handle).remove(key);
        }
    }
}
