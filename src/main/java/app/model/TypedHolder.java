/*
 * Packs many small, unrelated behaviours into one class: each constructor sets the int type tag
 * and stores two collaborators in the generic fields first and second. Each interface method then
 * casts those fields back to the types its matching constructor stored. Methods shared by several
 * variants, such as dispatch, onError, handle, buildRenderer, equals, hashCode and toString,
 * switch on type to pick a branch. Those casts throw ClassCastException when an instance built for
 * another variant is used. Some variants span several methods; type 14, for example, chains tasks
 * on a runner in dispatch, and its onError notifies the callback and releases that runner.
 */
package app.model;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.b7_2;
import com.google.android.gms.internal.ads.k0_2;
import com.google.android.gms.internal.ads.p6_2;
import com.google.android.gms.internal.ads.t2_2;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.y2_2;

import app.ads.di.AdEventRelay;
import app.ads.di.AdLoaderBridge;
import app.ads.di.AdLog;
import app.ads.di.AdRenderer;
import app.ads.di.AdapterWrapper;
import app.ads.di.AsyncCallback;
import app.ads.di.AsyncResult;
import app.ads.di.BecomingNoisyListener;
import app.ads.di.BecomingNoisyReceiver;
import app.ads.di.ByteArraySource;
import app.ads.di.CacheDirProvider;
import app.ads.di.CharFilter;
import app.ads.di.CombinedSource;
import app.ads.di.ConfigHolder;
import app.ads.di.ConfigSource;
import app.ads.di.ContextRenderer;
import app.ads.di.DefaultRendererProvider;
import app.ads.di.ErrorForwarder;
import app.ads.di.EventDetails;
import app.ads.di.EventFlags;
import app.ads.di.FailureListener;
import app.ads.di.FormatGroup;
import app.ads.di.FormatOrdering;
import app.ads.di.FutureUtils;
import app.ads.di.InputSource;
import app.ads.di.ListBuilder;
import app.ads.di.ListenerEvent;
import app.ads.di.LoadTrigger;
import app.ads.di.MathUtil;
import app.ads.di.MediationCallback;
import app.ads.di.NativeAdViewController;
import app.ads.di.NativeAssetSource;
import app.ads.di.NativeJsController;
import app.ads.di.NativeViewDelegate;
import app.ads.di.PendingTasks;
import app.ads.di.PlaybackEventListener;
import app.ads.di.PlaybackEventTime;
import app.ads.di.Renderer;
import app.ads.di.RendererProvider;
import app.ads.di.ResultHandler;
import app.ads.di.SchedulerHolder;
import app.ads.di.SettingsHolder;
import app.ads.di.SettingsStore;
import app.ads.di.SourceFactory;
import app.ads.di.SplitIterable;
import app.ads.di.SplitStrategy;
import app.ads.di.TaskRunner;
import app.ads.di.TrackEventData;
import app.ads.di.TrackFormat;
import app.ads.di.TrackInfoFactory;
import app.ads.di.VideoListener;
import app.ads.di.VideoSizeTask;
import app.ads.di.VideoTrackInfo;
import app.ads.di.VideoTrackSelector;
import app.ads.di.ViewportParams;

import runnables.EmptyTasksRunnable;

import scheduling.SchedulerOptions;

import binding.ConfigValue;
import binding.ValueBinder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import chaining.NextStepFunction;

import media.EventPayload;

import org.json.JSONObject;

import async.TaskSource;

/**
 * Unchecked casts are required because every constructor puts objects of unrelated types into the
 * same T-typed fields.
 */
@SuppressWarnings("unchecked")
public class TypedHolder<T> implements handlers.EventHandler, async.CompletionListener, ListenerEvent, com.google.android.gms.ads.mediation.b_2, AsyncCallback,
        SourceFactory, RendererProvider, CacheDirProvider, NativeAssetSource, LoadTrigger, NativeViewDelegate, TrackInfoFactory, ValueBinder {
    /**
     * Meaning depends on type; the field is not final because getCacheFile fills it lazily.
     */
    public T first;
    public T second;
    // selects which of the bundled behaviours this instance performs
    public final int type;

    /**
     * Only meaningful for the type 15 variant, whose first is a NativeAdViewController.
     */
    @Override
    public JSONObject getJson() {
        return ((NativeAdViewController) first).buildJson();
    }

    /**
     * Builds one VideoTrackInfo per format in the group and marks which formats fit under a pixel
     * cap derived from the viewport. Example: a 1920x1080 viewport with formats 1280x720,
     * 1920x1080 and 3840x2160 fits each to 1920x1080. Only 1920x1080 is the smallest format
     * reaching 98% of that, so the cap is 2073600 and the 3840x2160 entry is flagged false.
     */
    @Override
    public List chooseSizes(int groupIndex, FormatGroup group, int[] supports) {
        ViewportParams params = (ViewportParams) first;
        int[] selections = (int[]) second;
        FormatOrdering ordering = VideoTrackSelector.formatOrdering;
        int selection = selections[groupIndex];
        int viewportWidth = params.viewportWidth;
        int viewportHeight = params.viewportHeight;
        boolean orientationMayChange = params.viewportOrientationMayChange;
        // Integer.MAX_VALUE means no cap. It stays so for an unbounded viewport or when no format
        // reaches 98% of its fitted size, and then every format is flagged true.
        int maxPixels = Integer.MAX_VALUE;
        if (!(viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE)) {
            int smallestPixels = Integer.MAX_VALUE;
            for (int i = 0; i < group.formats.length; i++) {
                int width = group.formats[i].width;
                if (width > 0) {
                    int height = group.formats[i].height;
                    if (height > 0) {
                        int maxWidth = viewportWidth;
                        int maxHeight = viewportHeight;
                        // the viewport may be turned to match the video's orientation
                        if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            maxWidth = viewportHeight;
                            maxHeight = viewportWidth;
                        }
                        // Cross-multiplying compares aspect ratios without division: width/height
                        // >= maxWidth/maxHeight means the format is relatively wider, so it is
                        // fitted to maxWidth and the other side is scaled with ceiling division.
                        int scaledWidth = width * maxHeight;
                        int scaledHeight = height * maxWidth;
                        Point point;
                        if (scaledWidth >= scaledHeight) {
                            point = new Point(maxWidth, MathUtil.ceilDivide(scaledHeight, width));
                        } else {
                            point = new Point(MathUtil.ceilDivide(scaledWidth, height), maxHeight);
                        }
                        int pixels = width * height;
                        // smallest format still filling 98% of the fitted size
                        if (width >= ((int) (point.x * 0.98f)) && height >= ((int) (point.y * 0.98f)) && pixels < smallestPixels) {
                            smallestPixels = pixels;
                        }
                    }
                }
            }
            maxPixels = smallestPixels;
        }
        ListBuilder builder = p6_2.n();
        for (int i = 0; i < group.formats.length; i++) {
            TrackFormat format = group.formats[i];
            int width = format.width;
            // -1 marks an unknown dimension; such formats are flagged true only when there is no
            // cap.
            int pixelCount = -1;
            if (!(width == -1 || format.height == -1)) {
                pixelCount = width * format.height;
            }
            builder.add(new VideoTrackInfo(groupIndex, group, i, params, supports[i], maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)));
        }
        return builder.build();
    }

    /**
     * Calls onClick with the stored ViewGroup at most once, as soon as any key in y2_2.E maps to a
     * non-null asset view; a null asset map or no match does nothing.
     */
    @Override
    public void checkClick() {
        NativeAdViewController controller = (NativeAdViewController) first;
        p6_2 keys = y2_2.E;
        Map assetViews = controller.getAssetViews();
        if (assetViews != null) {
            int count = ((b7_2) keys).u;
            for (int i = 0; i < count; i++) {
                if (assetViews.get(keys.get(i)) != null) {
                    controller.onClick((ViewGroup) second);
                    return;
                }
            }
        }
    }

    /**
     * Type 16 variant: sends an htmlLoaded message carrying the id from the stored map through the
     * controller's bridge; a non-String id throws ClassCastException.
     */
    @Override
    public void notifyLoaded(boolean loaded) {
        NativeJsController controller = (NativeJsController) first;
        Map map = (Map) second;
        Objects.requireNonNull(controller);
        HashMap message = new HashMap();
        message.put("messageType", "htmlLoaded");
        message.put("id", (String) map.get("id"));
        controller.bridge.sendMessage("sendMessageToNativeJs", message);
    }

    /**
     * Type 29 variant: stores the value under the held name and returns the same builder so calls
     * can be chained.
     */
    @Override
    public builders.ConfigBuilder attachTo(ConfigValue value) {
        ((builders.ConfigBuilder) first).put((String) second, value);
        return (builders.ConfigBuilder) first;
    }

    /**
     * Type 0 compares null-safely against a ValuePair's first and second; every other type falls
     * back to identity.
     */
    @Override
    public boolean equals(Object o) {
        switch (type) {
            case 0:
                if (!(o instanceof pairs.ValuePair)) {
                    return false;
                }
                pairs.ValuePair pair = (pairs.ValuePair) o;
                Object otherFirst = pair.first;
                Object otherSecond = pair.second;
                return (otherFirst == first || (otherFirst != null && otherFirst.equals(first)))
                        && (otherSecond == second || (otherSecond != null && otherSecond.equals(second)));
            default:
                return super.equals(o);
        }
    }

    /**
     * Type 10 variant: forwards the error's details to the mediation callback; a RemoteException
     * is logged, not rethrown.
     */
    @Override
    public void f(errors.LoadError error) {
        try {
            ((MediationCallback) first).onLoadFailed(error.getDetails());
        } catch (RemoteException e) {
            AdLog.e("", e);
        }
    }

    /**
     * Only type 24 reaches the listener; the other types, including 25 and 26, return without
     * calling it.
     */
    @Override
    public void handle(Object listener) {
        switch (type) {
            case 24:
                PlaybackEventTime eventTime = (PlaybackEventTime) first;
                EventPayload payload = (EventPayload) second;
                ((PlaybackEventListener) listener).onPlaybackEvent(eventTime, payload);
                return;
            case 25:
                return;
            case 26:
                return;
            default:
                return;
        }
    }

    /**
     * Type 0 XORs the two hashes, counting null as 0, which keeps equal pairs hashing alike;
     * hashes 5 and 3 give 6, and swapped pairs collide.
     */
    @Override
    public int hashCode() {
        switch (type) {
            case 0:
                int secondHash = 0;
                int firstHash = first == null ? 0 : first.hashCode();
                if (second != null) {
                    secondHash = second.hashCode();
                }
                return firstHash ^ secondHash;
            default:
                return super.hashCode();
        }
    }

    /**
     * Type 11 hands the value to the ResultHandler, and type 14 runs the pending tasks on the
     * runner's executor. The default branch calls a on o with first as a String and second as a
     * Map, the pair the type 17 constructor stores.
     */
    @Override
    public void dispatch(Object o) {
        switch (type) {
            case 11:
                ((ResultHandler) first).handle(o);
                return;
            case 14:
                PendingTasks pending = (PendingTasks) o;
                TaskRunner runner = (TaskRunner) second;
                List<AsyncResult> list = pending.tasks;
                AsyncCallback callback = (AsyncCallback) first;
                // A null or empty list skips chaining and only runs an EmptyTasksRunnable for the
                // callback on the executor.
                if (list == null || list.isEmpty()) {
                    runner.executor.execute(new EmptyTasksRunnable(callback));
                    return;
                }
                // Seeding with a completed future lets the first task chain exactly like the later
                // ones.
                AsyncResult result = FutureUtils.completed(null);
                for (AsyncResult task : list) {
                    // Each task's step is attached after the previous stage, whose failures first
                    // go through ErrorForwarder, so the chain keeps list order on the runner's
                    // executor.
                    result = FutureUtils.chain(FutureUtils.catching(result, Throwable.class, new ErrorForwarder(callback), runner.executor), new NextStepFunction(runner, callback, task), runner.executor);
                }
                // Registered on the final stage, after every task has been chained.
                t2_2 completion = new t2_2(runner, callback);
                result.addListener(new futures.CallbackRunnable(result, completion), runner.executor);
                return;
            default:
                ((x1_2) o).a((String) first, (Map) second);
                return;
        }
    }

    /**
     * Type 15 variant; the touch is reported with a null view.
     */
    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        ((NativeAdViewController) first).onTouch(null, motionEvent);
    }

    /**
     * Type 23 lookup; a key absent from the copied array throws NullPointerException instead of
     * returning null.
     */
    public PlaybackEventTime getItem(int key) {
        PlaybackEventTime eventTime = (PlaybackEventTime) ((SparseArray) second).get(key);
        Objects.requireNonNull(eventTime);
        return eventTime;
    }

    /**
     * Type 21 variant; rejects null input at once and returns an iterable that holds this holder.
     */
    public Iterable split(CharSequence charSequence) {
        Objects.requireNonNull(charSequence);
        return new SplitIterable(this, charSequence);
    }

    /**
     * Type 23 flag test against the EventFlags stored in first.
     */
    public boolean isSet(int flag) {
        return ((EventFlags) first).flags.get(flag);
    }

    /**
     * Delegates to the SplitStrategy from the type 21 constructor and hands it this holder, whose
     * first is CharFilter.DEFAULT.
     */
    public Iterator iterate(CharSequence charSequence) {
        return ((SplitStrategy) second).iterator(this, charSequence);
    }

    /**
     * Type 9 variant: the size update runs later on the handler's thread, not on the caller's.
     */
    public void postUpdate(int width, int height, int rotation, float ratio) {
        ((Handler) first).post(new VideoSizeTask(this, width, height, rotation, ratio));
    }

    /**
     * Type 0 prints as Pair{first second}; other types use Object.toString.
     */
    @Override
    public String toString() {
        switch (type) {
            case 0:
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Type 11 ignores the error and only signals failure; type 14 notifies the callback before
     * releasing the runner; other types do nothing.
     */
    @Override
    public void onError(Throwable error) {
        switch (type) {
            case 11:
                ((FailureListener) second).onFailure();
                return;
            case 14:
                ((AsyncCallback) first).onError(error);
                TaskRunner.release((TaskRunner) second);
                return;
            default:
                return;
        }
    }

    /**
     * Type 5 variant: removes the stored source from the registry's sources.
     */
    @Override
    public void removeListener(async.PendingTask task) {
        ((listeners.ListenerRegistry) second).sources.remove((TaskSource) first);
    }

    /**
     * Type 13 wraps the provider's renderer in an AdRenderer built from the ad's fields; every
     * other type expects the type 19 layout of a Context plus a DefaultRendererProvider.
     */
    @Override
    public Renderer buildRenderer() {
        switch (type) {
            case 13:
                w1_2 ad = (w1_2) first;
                RendererProvider provider = (RendererProvider) second;
                return new AdRenderer(ad.t, provider.buildRenderer(), ad.G, ad.H, ad, new AdEventRelay(ad));
            default:
                return new ContextRenderer((Context) first, ((DefaultRendererProvider) second).buildRenderer());
        }
    }

    public TypedHolder(CustomEventAdapter customEventAdapter, customevents.CustomEventListener listener) {
        type = 4;
        first = (T) customEventAdapter;
        second = (T) listener;
    }

    public TypedHolder(w1_2 ad, RendererProvider provider) {
        type = 13;
        first = (T) ad;
        second = (T) provider;
    }

    public TypedHolder(SourceFactory factory, byte[] bytes) {
        type = 12;
        first = (T) factory;
        second = (T) bytes;
    }

    /**
     * Type 12 variant: each call opens a new stream from the factory and combines it with a
     * ByteArraySource over the stored bytes and their length.
     */
    @Override
    public InputSource openStream() {
        SourceFactory factory = (SourceFactory) first;
        byte[] bytes = (byte[]) second;
        int unused = u1_2.N;
        InputSource source = factory.openStream();
        return new CombinedSource(new ByteArraySource(bytes), bytes.length, source);
    }

    public TypedHolder(MediationCallback callback, AdapterWrapper adapter) {
        type = 10;
        first = (T) callback;
        second = (T) adapter;
    }

    public TypedHolder(ResultHandler handler, FailureListener listener) {
        type = 11;
        first = (T) handler;
        second = (T) listener;
    }

    /**
     * The runner goes in second and the callback in first, the layout that dispatch and onError
     * expect for type 14.
     */
    public TypedHolder(TaskRunner runner, AsyncCallback callback) {
        type = 14;
        second = (T) runner;
        first = (T) callback;
    }

    /**
     * Creates the File for a volley path under the Context's cache dir on the first call and
     * reuses it afterwards; relies on the Context, int constructor leaving first null for types
     * other than 19.
     */
    @Override
    public File getCacheFile() {
        if (first == null) {
            first = (T) new File(((Context) second).getCacheDir(), "volley");
        }
        return (File) first;
    }

    public TypedHolder(NativeJsController controller, Map map) {
        type = 16;
        first = (T) controller;
        second = (T) map;
    }

    @Override
    public JSONObject getExtras() {
        return ((NativeAdViewController) first).buildExtras();
    }

    public TypedHolder(NativeAdViewController controller, ViewGroup viewGroup) {
        type = 15;
        first = (T) controller;
        second = (T) viewGroup;
    }

    @Override
    public void loadAd() {
        AdLoaderBridge bridge = (AdLoaderBridge) first;
        k0_2 request = (k0_2) second;
        bridge.listener.L2(request);
    }

    public TypedHolder(AdLoaderBridge bridge, k0_2 request) {
        type = 18;
        first = (T) bridge;
        second = (T) request;
    }

    public TypedHolder(SplitStrategy strategy) {
        this.type = 21;
        this.second = (T) strategy;
        this.first = (T) CharFilter.DEFAULT;
    }

    public TypedHolder(PlaybackEventTime eventTime, EventPayload payload) {
        type = 24;
        first = (T) eventTime;
        second = (T) payload;
    }

    public TypedHolder(PlaybackEventTime eventTime, EventDetails details) {
        type = 27;
        first = (T) eventTime;
        second = (T) details;
    }

    public TypedHolder(PlaybackEventTime eventTime, TrackEventData data) {
        type = 25;
        first = (T) eventTime;
        second = (T) data;
    }

    public TypedHolder(PlaybackEventTime eventTime, Exception exc) {
        type = 26;
        first = (T) eventTime;
        second = (T) exc;
    }

    public TypedHolder(ViewportParams params, int[] selections) {
        type = 28;
        first = (T) params;
        second = (T) selections;
    }

    public TypedHolder(SchedulerOptions options, SchedulerHolder schedulerHolder) {
        type = 3;
        second = (T) options;
        first = (T) schedulerHolder;
    }

    public TypedHolder(builders.ConfigBuilder builder, String name) {
        type = 29;
        first = (T) builder;
        second = (T) name;
    }

    /**
     * Type 17 stores the fixed message name in first; the default branch of dispatch passes it
     * along with the map.
     */
    public TypedHolder(Map map) {
        this.type = 17;
        this.first = (T) "sendMessageToNativeJs";
        this.second = (T) map;
    }

    public TypedHolder(listeners.ListenerRegistry registry, TaskSource source) {
        type = 5;
        second = (T) registry;
        first = (T) source;
    }

    /**
     * Type 22 keeps the application context rather than the given one, and sets it before creating
     * the receiver, which is handed this.
     */
    public TypedHolder(Context context, Handler handler, BecomingNoisyListener listener) {
        type = 22;
        first = (T) context.getApplicationContext();
        second = (T) new BecomingNoisyReceiver(this, handler, listener);
    }

    /**
     * Fails fast on a null handler, since postUpdate posts to it.
     */
    public TypedHolder(Handler handler, VideoListener listener) {
        type = 9;
        Objects.requireNonNull(handler);
        first = (T) handler;
        second = (T) listener;
    }

    /**
     * Copies only the event times for the flags present in flags into a new array sized
     * flags.size(); a flag missing from the source array throws NullPointerException.
     */
    public TypedHolder(EventFlags flags, SparseArray sparseArray) {
        type = 23;
        first = (T) flags;
        SparseArray events = new SparseArray(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            PlaybackEventTime eventTime = (PlaybackEventTime) sparseArray.get(flag);
            Objects.requireNonNull(eventTime);
            events.append(flag, eventTime);
        }
        second = (T) events;
    }

    /**
     * Type 19 holds the application context and a new DefaultRendererProvider for buildRenderer;
     * any other type keeps the Context in second and leaves first null for getCacheFile.
     */
    public TypedHolder(Context context, int type) {
        this.type = type;
        if (type != 19) {
            second = (T) context;
            first = null;
            return;
        }
        DefaultRendererProvider provider = new DefaultRendererProvider();
        first = (T) context.getApplicationContext();
        second = (T) provider;
    }

    /**
     * Type 1 pairs an AtomicReference with a CompactMap, and type 2 a ConcurrentHashMap with a
     * counter starting at zero. Type 6 pairs a 512-byte initial buffer with a DataOutputStream
     * writing into it, and type 20 a SettingsStore with a holder over the same store. Other values
     * leave both fields null.
     */
    public TypedHolder(int type) {
        this.type = type;
        if (type != 1) {
            if (type != 2) {
                if (type != 6) {
                    if (type == 20) {
                        SettingsStore store = new SettingsStore();
                        first = (T) store;
                        second = (T) new SettingsHolder(store);
                        return;
                    }
                    return;
                }
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
                first = (T) buffer;
                second = (T) new DataOutputStream(buffer);
                return;
            }
            first = (T) new ConcurrentHashMap();
            second = (T) new AtomicInteger(0);
            return;
        }
        first = (T) new AtomicReference();
        second = (T) new collection.CompactMap();
    }

    /**
     * Builds a type 3 holder with the SchedulerHolder in first and the SchedulerOptions in second.
     */
    public static TypedHolder create() {
        return new TypedHolder<>(new SchedulerOptions(1), new SchedulerHolder(0));
    }

    /**
     * Overload resolution picks the one-argument constructor that matches ConfigHolder's type.
     */
    public static TypedHolder ofWrapper(ConfigSource source) {
        return new TypedHolder<>(new ConfigHolder(source));
    }
}
