/*
 * Collects the URLs and filtered request headers of resources an ad loads, plus an optional PNG
 * screenshot, and sends them as one serialized report. addResource and setClickUrl fill the report
 * under lock. sendReport fetches a response for every collected URL through ResourceFetcher, tags
 * resources with the threat_type values from each response's matches array, then calls
 * buildAndSendReport, which builds the resources into the report and posts its bytes with
 * RequestQueue. The lock guards the resource map, the URL lists and the report builder, which the
 * caller's thread and background executors both touch. Each send is capped at ten seconds, and its
 * timeout future is kept in the static pendingReports list.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.internal.ads.zzawu;
import com.google.android.gms.internal.ads.zzazn;
import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzepa$zzb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.result.AvailabilityChecker;
import app.common.packages.AppPackageInfo;
import app.common.platform.ScreenshotSupport;
import com.google.common.base.Preconditions;
import ads.webview.ErrorReporter;
import ads.webview.util.RequestQueue;
import app.sdk.webview.util.ScreenshotUtils;

/**
 * An implementation of the {@link SafeBrowsingApi}.
 */
@ParametersAreNonnullByDefault
public final class SafeBrowsingReporter implements SafeBrowsingApi {
    /**
     * Returns the shared list itself, not a copy, so callers see the same futures that sendReport
     * adds.
     */
    public static List<Future<Void>> getPendingReports() {
        List<Future<Void>> list;
        list = SafeBrowsingReporter.pendingReports;
        return list;
    }

    /**
     * A synchronized list shared by every reporter instance; each sendReport call appends one
     * timeout future.
     */
    public static List<Future<Void>> pendingReports = Collections.synchronizedList(new ArrayList<>());

    public final Context appContext;
    public final Object lock;
    @GuardedBy("lock")
    public final LinkedHashMap<String, zzepa$zzb.zzh.OOOO00> resourcesByUrl;
    @GuardedBy("lock")
    public final List<String> whitelistedUrls;
    @GuardedBy("lock")
    public final List<String> resourceUrls;
    public final ResourceFetcher resourceFetcher;
    public final zzawu config;

    /**
     * Whether a resource of type 3 has been added to this reporter.
     */
    public boolean hasClickUrl;

    /**
     * Whether or not any of the resources fetched for this reports matches a safe browsing threat.
     */
    @VisibleForTesting
    public boolean hasThreats;

    /**
     * One builder for the whole report, created in the constructor and changed under lock by
     * setClickUrl, the screenshot task, sendReport and buildAndSendReport.
     */
    @GuardedBy("lock")
    public final zzepa$zzb.OOOO000 reportBuilder;

    /**
     * Lower-cased names of the request headers whose values are copied into the report.
     */
    public HashSet<String> sensitiveHeaders;

    /**
     * Set once a bitmap is captured and never cleared here, so each reporter adds at most one
     * screenshot.
     */
    public boolean screenshotTaken;

    @Override
    public final zzawu getConfig() {
        return this.config;
    }

    /**
     * The application context is kept when one is available, in place of the context passed in; a
     * null config makes checkNotNull throw NullPointerException with the given message.
     */
    public SafeBrowsingReporter(Context appContext, zzazn adRequestInfo, zzawu config, String reporting_url, ResourceFetcher resourceFetcher) {
        this.lock = new Object();
        this.whitelistedUrls = new ArrayList<>();
        this.resourceUrls = new ArrayList<>();
        this.sensitiveHeaders = new HashSet<>();
        this.screenshotTaken = false;
        this.hasClickUrl = false;

        Preconditions.checkNotNull(config, "SafeBrowsing config is not present.");
        this.appContext = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        this.resourcesByUrl = new LinkedHashMap<>();
        this.resourceFetcher = resourceFetcher;
        this.config = config;

        // Names are lower-cased with Locale.ENGLISH so the match in addResource ignores case and
        // the device locale; for example Content-Type and CONTENT-TYPE both become content-type.
        for (String headerKey : this.config.oOOO0O00) {
            this.sensitiveHeaders.add(headerKey.toLowerCase(Locale.ENGLISH));
        }
        // Cookies are never copied into the report.
        this.sensitiveHeaders.remove("cookie".toLowerCase(Locale.ENGLISH));
        // The reporting URL goes to both OooOO0 and OooOO0O, and the request and client
        // sub-builders below are finished with OooO0OO and attached before any resource is added.
        zzepa$zzb.OOOO000 reportBuilder = zzepa$zzb.Oooo0OO();
        reportBuilder.OooO00o(zzepa$zzb.zzg.OCTAGON_AD);
        reportBuilder.OooOO0(reporting_url);
        reportBuilder.OooOO0O(reporting_url);
        zzepa$zzb.OOOO00.OOOO00_2 requestBuilder = zzepa$zzb.OOOO00.OooOOo();
        if (this.config.oOOO00O0_4 != null) {
            requestBuilder.OOoOO0(this.config.oOOO00O0_4);
        }
        reportBuilder.OoOOO00((zzepa$zzb.OOOO00)requestBuilder.OooO0OO());
        zzepa$zzb.oOOO00O0_2.OOOO00 clientBuilder = zzepa$zzb.oOOO00O0_2.OooOo00();
        clientBuilder.OOoOO0(AppPackageInfo.getInstance(this.appContext).getPackageId());
        if(adRequestInfo.oOOO00O0_4 != null) {
            clientBuilder.ooOOO00o(adRequestInfo.oOOO00O0_4);
        }

        // The code is recorded only when positive, so zero or a negative code leaves that client
        // field unset.
        long availabilityCode = AvailabilityChecker.getInstance().getAvailabilityCode(this.appContext);
        if (availabilityCode > 0) {
            clientBuilder.OoOOO00(availabilityCode);
        }

        reportBuilder.OooO0o0((zzepa$zzb.oOOO00O0_2)clientBuilder.OooO0OO());
        this.reportBuilder = reportBuilder;
    }

    @Override
    public final boolean canCaptureScreenshot() {
        // Applies the same guards as captureWebViewScreenshot, plus platform support, so a caller
        // can check before capturing.
        return ScreenshotSupport.isSupported()
            && config.OOOO0o
            && !screenshotTaken;
    }

    @Override
    public final void captureWebViewScreenshot(View view) {
        // A failed capture below returns before screenshotTaken is set, so a later call can try
        // again.
        if(!config.OOOO0o) {
            return;
        }

        if (screenshotTaken) {
            return;
        }

        ErrorReporter.flush();

        Bitmap bitmap = ScreenshotUtils.captureBitmap(view);
        if (bitmap == null) {
            VerboseLogger.log("Failed to capture the webview bitmap.");
            return;
        }
        // Set before the background work starts, so a second call made while compression runs
        // returns early instead of capturing again.
        screenshotTaken = true;

        // Compression runs off the calling thread; the quality value 0 is ignored for lossless
        // PNG. The file is attached under lock because sendReport's background step may use the
        // builder at the same time.
        ScreenshotUtils.runInBackground(() -> {
            ByteOutputStream byteOutputStream = zzejr.zzbgl();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteOutputStream);

            synchronized (lock) {
                zzepa$zzb.OOOO000 reportBuilder = SafeBrowsingReporter.this.reportBuilder;
                zzepa$zzb.zzf.OOOO00 fileBuilder = zzepa$zzb.zzf.OooOo0o();
                fileBuilder.OOoOO0(byteOutputStream.toByteString());
                fileBuilder.ooOOO00o("image/png");
                fileBuilder.OoOOO00(zzepa$zzb.zzf.zza.TYPE_CREATIVE);
                reportBuilder.ooOOO00o((zzepa$zzb.zzf) fileBuilder.OooO0OO());
            }

            return;
        });
    }

    @Override
    public final void sendReport() {
        synchronized (lock) {
            // The fetch covers only the keys present now; resources added later are not looked up,
            // but they still reach the report if they are added before buildAndSendReport copies
            // the map.
            ListenableFuture<Map<String, String>> fetchCallback = resourceFetcher.fetch(appContext, this.resourcesByUrl.keySet());

            // Runs on backgroundExecutor once the fetch completes, after this synchronized block
            // has exited, so it takes the lock again itself.
            AsyncFunction<Map<String, String>, Void> function = (fetchResult) -> {
                try {
                    if (fetchResult != null) {
                        Iterator<String> urlIterator = fetchResult.keySet().iterator();
                        while (urlIterator.hasNext()) {
                            String url = urlIterator.next();
                            String response = fetchResult.get(url);

                            // Each response must parse as a JSON object, and a parse failure on
                            // any URL jumps to the catch and fails the whole report even if
                            // earlier URLs were handled. A missing matches array means nothing is
                            // tagged for that URL.
                            JSONArray matchesArray = new JSONObject(response).optJSONArray("matches");
                            if (matchesArray != null) {
                                synchronized (lock) {
                                    int matchesArrayLength = matchesArray.length();
                                    zzepa$zzb.zzh.OOOO00 resource = getResource(url);
                                    if (resource == null) {
                                        String urlText = String.valueOf(url);
                                        VerboseLogger.log(urlText.length() != 0 ? "Cannot find the corresponding resource object for ".concat(urlText) : new String("Cannot find the corresponding resource object for "));
                                    } else {
                                        for (int t = 0; t < matchesArrayLength; t++) {
                                            // Each match adds its threat_type to the resource, so
                                            // two matches give two calls; a match without
                                            // threat_type throws JSONException and ends in the
                                            // catch.
                                            resource.OooO0Oo(matchesArray.getJSONObject(t).getString("threat_type"));
                                        }

                                        // The OR-assignment keeps hasThreats true once any URL has
                                        // matched; an empty matches array leaves it unchanged.
                                        hasThreats |= matchesArrayLength > 0;
                                    }
                                }
                            }
                        }
                    }

                    if (this.hasThreats) {
                        synchronized (lock) {
                            // Calls the same OooO00o used in the constructor, now with
                            // OCTAGON_AD_SB_MATCH in place of OCTAGON_AD.
                            this.reportBuilder.OooO00o(zzepa$zzb.zzg.OCTAGON_AD_SB_MATCH);
                        }
                    }
                    return buildAndSendReport();
                }
                catch (JSONException e) {
                    if (AdConfigKeys.LOG_ERRORS.get()) {
                        AdLog.warn("Failed to get SafeBrowsing metadata", e);
                    }
                    // The returned failed future makes reportFuture fail; the error itself is
                    // logged only when LOG_ERRORS is on.
                    return Futures.<Void>immediateFailedFuture(new Exception("Safebrowsing report transmission failed."));
                }
            };

            ListenableFuture<Void> reportFuture = Futures.transformAsync(fetchCallback, function, TaskExecutors.backgroundExecutor);

            // Caps the send at 10 seconds on scheduledExecutor; the callback below receives both
            // reportFuture and this timeout future.
            ListenableFuture<Void> timeout = Futures.<Void>withTimeout(reportFuture, 10, TimeUnit.SECONDS, TaskExecutors.scheduledExecutor);

            Futures.addCallback(reportFuture, new ReportFutureCallback(this, timeout), TaskExecutors.backgroundExecutor);

            pendingReports.add(timeout);
        }
    }

    @Override
    public final void setClickUrl(String clickUrl) {
        synchronized (lock) {
            // A null click URL leads to OooO0oo on the builder, so null is never passed to
            // OooOOO0.
            if (clickUrl == null) {
                reportBuilder.OooO0oo();
            } else {
                this.reportBuilder.OooOOO0(clickUrl);
            }
        }
    }

    @Nullable
    public final zzepa$zzb.zzh.OOOO00 getResource(String resourceUrl) {
        synchronized (lock) {
            return resourcesByUrl.get(resourceUrl);
        }
    }

    @Override
    public final void addResource(String resourceUrl, Map<String, String> requestHeaders, int resourceType) {
        synchronized (lock) {
            // hasClickUrl is set before the duplicate check, so it turns true even when the URL is
            // already stored.
            if (resourceType == 3) {
                hasClickUrl = true;
            }

            // A repeated URL keeps its first index and headers, and only a type-3 repeat updates
            // its type: adding a URL as type 1 then 3 leaves it type 3, while 3 then 1 keeps 3.
            if (resourcesByUrl.containsKey(resourceUrl)) {
                if (resourceType == 3) {
                    resourcesByUrl.get(resourceUrl).OoOOO00(zzepa$zzb.zzh.zza.zzib(resourceType));
                }

                return;
            }

            zzepa$zzb.zzh.OOOO00 resourceBuilder = zzepa$zzb.zzh.OooOoo0();

            // resource type
            zzepa$zzb.zzh.zza resourceTypeEnum = zzepa$zzb.zzh.zza.zzib(resourceType);
            // When the lookup gives null, the resource's type is left unset.
            if (resourceTypeEnum != null) {
                resourceBuilder.OoOOO00(resourceTypeEnum);
            }

            // index
            resourceBuilder.ooOOO00o(resourcesByUrl.size());
            // url
            resourceBuilder.OooO00o(resourceUrl);

            // The request-info builder is attached even when no header matches, so each resource
            // carries one, possibly empty; an empty sensitiveHeaders set or a null headers map
            // skips the loop.
            zzepa$zzb.oOOO000O_2.OOOO000 requestInfoBuilder = zzepa$zzb.oOOO000O_2.OooOOoo();
            // filtered header, for sensitive header list
            if (this.sensitiveHeaders.size() > 0 && requestHeaders != null) {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    // Null names or values become empty strings before toLowerCase and zzhy are
                    // called.
                    String headerName = entry.getKey() != null ? entry.getKey() : "";
                    String headerValue = entry.getValue() != null ? entry.getValue() : "";

                    if (this.sensitiveHeaders.contains(headerName.toLowerCase(Locale.ENGLISH))) {
                        zzepa$zzb.oOOO0000.OOOO00 headerInfoBuilder = zzepa$zzb.oOOO0000.OooOo0();
                        headerInfoBuilder.OOoOO0(zzejr.zzhy(headerName));
                        headerInfoBuilder.OoOOO00(zzejr.zzhy(headerValue));
                        requestInfoBuilder.OOoOO0((zzepa$zzb.oOOO0000)headerInfoBuilder.OooO0OO());
                    }
                }
            }
            resourceBuilder.OOoOO0((zzepa$zzb.oOOO000O_2)requestInfoBuilder.OooO0OO());

            // The builder is stored rather than a built object, so threat tagging in sendReport
            // still changes it before buildAndSendReport builds it.
            resourcesByUrl.put(resourceUrl, resourceBuilder);
        }
    }

    @VisibleForTesting
    public final ListenableFuture<Void> buildAndSendReport() {
        // The report is sent only when at least one condition holds: threats found with Oooo0Oo
        // set, a type-3 resource seen with oOOO0O0O set, or no threats with OOOO0O0 set; otherwise
        // the future resolves at once with null and nothing is sent.
        boolean shouldSkip =
            (this.hasThreats && this.config.Oooo0Oo)
                || (this.hasClickUrl && this.config.oOOO0O0O)
                || (!this.hasThreats && this.config.OOOO0O0);

        if (!shouldSkip) {
            return Futures.<Void>immediateFuture(null);
        }

        synchronized (lock) {
            // Resources are built and added through OooO0Oo in map order, which is the order they
            // were first seen.
            Iterator<zzepa$zzb.zzh.OOOO00> iterator = this.resourcesByUrl.values().iterator();
            while (iterator.hasNext()) {
                zzepa$zzb.zzh.OOOO00 resourceBuilder = iterator.next();
                reportBuilder.OooO0Oo((zzepa$zzb.zzh)resourceBuilder.OooO0OO());
            }

            reportBuilder.OooOOOO(whitelistedUrls);
            reportBuilder.OooOOOo(resourceUrls);

            // The log text is built only when verbose logging is on, listing each built resource's
            // OooOoOO and OooOOo0 values.
            if (VerboseLogger.isEnabled()) {
                String reportUrl = reportBuilder.OOoOO0();
                String clickUrl = reportBuilder.OooO0oO();
                StringBuilder stringBuilder = new StringBuilder(
                    String.valueOf(reportUrl).length()
                        + 53
                        + String.valueOf(clickUrl).length()
                );
                stringBuilder.append("Sending SB report\n  url: ")
                        .append(reportUrl)
                        .append("\n  clickUrl: ")
                        .append(clickUrl)
                        .append("\n  resources: \n");

                for (zzepa$zzb.zzh resource : this.reportBuilder.OooO0o()) {
                    stringBuilder.append("    [")
                        .append(resource.OooOoOO())
                        .append("] ")
                        .append(resource.OooOOo0());
                }
                VerboseLogger.log(stringBuilder.toString());
            }

            // The report is built and serialized while the lock is held, so addResource,
            // setClickUrl and the screenshot task cannot change it halfway through.
            byte[] serializedHit = ((zzepa$zzb) reportBuilder.OooO0OO()).oOOO000O();
            ListenableFuture<String> sendReportResponse =
                new RequestQueue(this.appContext)
                    .request(1, this.config.oOOO00OO, null, serializedHit);

            if (VerboseLogger.isEnabled()) {
                // The listener runs on mainExecutor once the request future completes.
                sendReportResponse.addListener(
                    () -> {
                        VerboseLogger.log("Pinged SB successfully.");
                    },
                    TaskExecutors.mainExecutor
                );
            }

            // The response string is dropped, giving a Void future that completes when the request
            // does.
            return Futures.<String, Void>transform(sendReportResponse, input -> null, TaskExecutors.backgroundExecutor);
        }
    }

    @Override
    public final void onReset() {
    }
}
