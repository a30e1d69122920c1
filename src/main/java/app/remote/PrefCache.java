/*
 * Keeps one SharedPreferences wrapper per preferences name in a map that is shared by the whole
 * process and created lazily on first use. Companion.get turns a missing or empty name into the
 * default name, then returns the cached wrapper or builds and stores one. Each wrapper opens its
 * preferences in private mode once, in the constructor. Writes go through put, which picks the
 * typed editor call from the value's runtime class.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.ActivityHolder;

import com.torsavio.freevpn.MainApplication;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefCache {
    /**
     * The map is built by MapFactory on the first getValue call; SYNCHRONIZED mode makes
     * concurrent first calls share a single map.
     */
    public static final Lazy<HashMap<String, PrefCache>> instancesDelegate = ActivityHolder.lazy(LazyThreadSafetyMode.SYNCHRONIZED, MapFactory.INSTANCE);
    public static final Companion Companion = new Companion();
    public final String prefName;
    public final SharedPreferences prefs;

    public static final class Companion {
        public Companion() {
        }

        public final HashMap<String, PrefCache> getMap() {
            return instancesDelegate.getValue();
        }

        // Bit 0 of mask discards the given name, so the default preferences name is used.
        public static PrefCache get(Companion companion, String prefName, int mask) {
            if ((mask & 1) != 0) {
                prefName = null;
            }
            // After the mask step, a null or empty name falls back to the default, so get(c, "",
            // 0) and get(c, "x", 1) both resolve to the same cached entry.
            if (prefName == null || prefName.length() == 0) {
                prefName = "pf.com.potato.free.vpn";
            }
            PrefCache cache = companion.getMap().get(prefName);
            // The first request for a name builds the wrapper with mask 0 so the resolved name is
            // kept; later requests return that same instance.
            if (cache == null) {
                companion.getMap().put(prefName, new PrefCache(prefName, 0));
                cache = companion.getMap().get(prefName);
            }
            return cache;
        }
    }

    // Bit 0 of mask discards the given name.
    public PrefCache(String prefName, int mask) {
        if ((mask & 1) != 0) {
            prefName = null;
        }
        this.prefName = prefName;
        // The no-arg constructor passes a null name straight here; only Companion.get substitutes
        // the default name.
        this.prefs = MainApplication.getApp().getApplicationContext().getSharedPreferences(this.prefName, Context.MODE_PRIVATE);
    }

    public PrefCache() {
        this(null, 1);
    }

    public final void put(String key, Object value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Only Integer, Float, String, Boolean and Long are written; any other type, or null
        // (which matches no instanceof), returns before apply and stores nothing.
        if (value instanceof Integer) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (!(value instanceof Long)) {
            return;
        } else {
            editor.putLong(key, ((Number) value).longValue());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public final String getString(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    /**
     * Supplies the empty HashMap for instancesDelegate; super(0) gives the Kotlin Lambda an arity
     * of zero.
     */
    public static final class MapFactory extends Lambda<HashMap<String, PrefCache>> implements Function0<HashMap<String, PrefCache>> {
        public static final MapFactory INSTANCE = new MapFactory();

        public MapFactory() {
            super(0);
        }

        @Override
        public HashMap<String, PrefCache> invoke() {
            return new HashMap<>();
        }
    }
}
