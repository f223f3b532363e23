/*
 * Reports the outcome of a finished task to the manager `d_2`. When the task completes, `g` checks
 * the manager and the global config from `b3.m_2` and looks up this key's entry in `manager.r`. It
 * then derives a status code, a result code and optional timings, and posts them as message 18 on
 * the manager's handler `u`. `findRetryConfig` supplies per-client limits when the client has its
 * own settings, and can stop the report altogether.
 */
package app.ads.loader;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class AdLoadResultCallback<T> implements t3.c_2<T> {
    public final d_2 manager;
    public final int featureId;
    /**
     * Start on the elapsed-realtime clock; subtracting it from `SystemClock.elapsedRealtime()`
     * gives the duration regardless of wall-clock changes.
     */
    public final long startElapsedMs;
    /**
     * Wall-clock start sent as the report's start time; 0 or less turns timing off.
     */
    public final long startTime;
    public final a_2<?> key;

    @Override
    public final void g(t3.g_2<T> task) {
        if (manager.a()) {
            b3.n_2 config = b3.m_2.a().a;
            // A null config still allows reporting, with defaults of period 5000 and `maxCalls`
            // 100.
            if (config == null || config.j) {
                v_2<?> entry = manager.r.get(this.key);
                if (entry != null) {
                    z2.a_2.e_2 apiClient = entry.j;
                    if (apiClient instanceof b3.b_2) {
                        b3.b_2<?> baseClient = (b3.b_2) apiClient;
                        long time = this.startTime;
                        boolean hasSettings = false;
                        boolean trackTime = true;
                        boolean shouldTrack = time > 0;
                        int clientCode = baseClient.q;
                        int configVersion = 0;
                        int maxCalls = 0;
                        int periodMs = 5000;
                        if (config != null) {
                            shouldTrack &= config.k;
                            if (baseClient.v != null) {
                                hasSettings = true;
                            }
                            periodMs = config.l;
                            configVersion = config.i;
                            // Clients without their own settings, or for which `j()` is true, use
                            // the global `m`. Otherwise the per-client config decides, and a null
                            // result drops the report.
                            if (!hasSettings || baseClient.j()) {
                                maxCalls = config.m;
                            } else {
                                b3.d_2 retryConfig = findRetryConfig(entry, baseClient, this.featureId);
                                if (retryConfig == null) {
                                    return;
                                }
                                if (!retryConfig.k || time <= 0) {
                                    trackTime = false;
                                }
                                // This replaces the global `k` flag rather than combining with it:
                                // tracking now depends only on the per-client `k` and `time` > 0.
                                shouldTrack = trackTime;
                                maxCalls = retryConfig.m;
                            }
                        } else {
                            maxCalls = 100;
                        }
                        // Success gives result 0 and status 0, and `i()` gives status 100 with
                        // result -1. A `z2.b_2` failure copies the Status code and the connection
                        // result code (-1 if absent), and any other exception gives status 101.
                        int resultCode = -1;
                        int statusCode = 0;
                        if (task.k()) {
                            resultCode = 0;
                        } else if (task.i()) {
                            statusCode = 100;
                        } else {
                            Exception exception = task.g();
                            if (exception instanceof z2.b_2) {
                                Status status = ((z2.b_2) exception).i;
                                int code = status.j;
                                y2.b_2 connectionResult = status.m;
                                if (connectionResult != null) {
                                    resultCode = connectionResult.j;
                                } else {
                                    resultCode = -1;
                                }
                                statusCode = code;
                            } else {
                                statusCode = 101;
                            }
                        }
                        long endTime;
                        int elapsedMs;
                        // Example: a start at elapsed 1000 and an end at 3500 gives `elapsedMs`
                        // 2500. Without tracking, both times are zeroed and `elapsedMs` is -1.
                        if (shouldTrack) {
                            endTime = System.currentTimeMillis();
                            elapsedMs = (int) (SystemClock.elapsedRealtime() - this.startElapsedMs);
                        } else {
                            time = 0;
                            endTime = 0;
                            elapsedMs = -1;
                        }
                        // Post the result report to the manager's handler
                        d0_2 report = new d0_2(new b3.j_2(this.featureId, statusCode, resultCode, time, endTime, null, null, clientCode, elapsedMs), configVersion, periodMs, maxCalls);
                        Handler handler = manager.u;
                        // The report is not handled here; it is queued for the handler's thread
                        // under code 18.
                        handler.sendMessage(handler.obtainMessage(18, report));
                    }
                }
            }
        }
    }

    /**
     * Returns the client's config only if it is enabled (`j`), the feature passes the filter, and
     * the entry counter `t` is below `m`; otherwise returns null. Example: with `l` = {3, 7},
     * featureId 7 and `m` = 5, `t` = 2 returns the config but `t` = 5 returns null.
     */
    public static b3.d_2 findRetryConfig(v_2<?> entry, b3.b_2<?> baseClient, int featureId) {
        b3.p0_2 settings = baseClient.v;
        b3.d_2 result = null;
        if (settings == null) {
            return null;
        }
        b3.d_2 config = settings.l;
        if (config == null || !config.j) {
            return null;
        }
        // An include list `l` takes precedence; the exclude list `n` is only consulted when `l` is
        // null.
        int[] included = config.l;
        if (included != null) {
            int found = 0;
            int length = included.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    found = 0;
                    break;
                } else if (included[index] == featureId) {
                    found = 1;
                    break;
                } else {
                    index++;
                }
            }
            if (found == 0) {
                return null;
            }
        } else {
            int[] excluded = config.n;
            if (excluded != null) {
                int found = 0;
                // Keeps scanning after a match, which gives the same outcome as stopping early.
                for (int id : excluded) {
                    if (id == featureId) {
                        found = 1;
                    }
                }
                if (found != 0) {
                    return null;
                }
            }
        }
        if (entry.t < config.m) {
            result = config;
        }
        return result;
    }

    public AdLoadResultCallback(d_2 manager, int featureId, a_2 key, long startTime, long startElapsedMs) {
        this.manager = manager;
        this.featureId = featureId;
        this.key = key;
        this.startTime = startTime;
        this.startElapsedMs = startElapsedMs;
    }
}
