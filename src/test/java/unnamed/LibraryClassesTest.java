/*
 * Robolectric unit tests that exercise small helper classes the way a caller would: evaluators,
 * color viewing conditions, key parsing, dependency providers, locks, task queues, animators,
 * preference watchers, binder stubs and parcelables. Each test builds its subject directly, often
 * with a direct executor (Runnable::run) so callbacks land on the test thread before the
 * assertions. Tests share only the application context and the TestSupport rule. Helpers such as
 * key, config, info and runElsewhere build inputs or move work onto another thread.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import com.google.protobuf.ByteString;
import com.mibenor.sourcecodeviewer.TestSupport;
import java.io.File;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

/** The library-like classes of unnamed/, each through what a caller does with it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {
    @Rule
    public final TestSupport fresh = new TestSupport();
    /**
     * The Robolectric application context, shared by every test that needs files, preferences,
     * resources or views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void floatArrayEvaluatorInterpolatesIntoTheGivenArray() {
        // Passing a preallocated array makes the evaluator write into it, so the result must be
        // that same instance.
        float[] into = new float[2];
        float[] out = new FloatArrayEvaluator(into).evaluate(0.25f, new float[] {0, 4}, new float[] {8, 0});
        assertSame(into, out);
        // Each element is start + 0.25 × (end − start): 0 + 0.25 × 8 = 2 and 4 + 0.25 × (0 − 4) =
        // 3.
        assertArrayEquals(new float[] {2, 3}, out, 0f);
    }

    @Test
    public void rectEvaluatorInterpolatesEachEdge() {
        Rect reuse = new Rect();
        Rect out = new RectEvaluator(reuse).evaluate(0.5f, new Rect(0, 0, 10, 10), new Rect(10, 20, 30, 40));
        assertSame(reuse, out);
        // Each edge is interpolated on its own at 0.5: left 0→10 gives 5, top 0→20 gives 10, right
        // 10→30 gives 20, bottom 10→40 gives 25; the no-argument evaluator must reach the same
        // values in a fresh Rect.
        assertEquals(new Rect(5, 10, 20, 25), out);
        assertEquals(new Rect(5, 10, 20, 25), new RectEvaluator().evaluate(0.5f, new Rect(0, 0, 10, 10), new Rect(10, 20, 30, 40)));
    }

    @Test
    public void viewingConditionsDefaultIsCam16UnderD65() {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        // The expected derived values are checked to loose tolerances, so small floating-point
        // differences in how they are computed still pass.
        assertEquals(0.1842f, vc.getBackgroundRatio(), 1e-3f);
        assertEquals(29.981f, vc.getAchromaticResponse(), 1e-2f);
        assertEquals(1.0169f, vc.getBrightnessFactor(), 1e-3f);
        assertEquals(0.3885f, vc.getLuminanceAdaptation(), 1e-3f);
        assertEquals(1.9092f, vc.getNonlinearity(), 1e-3f);
        assertEquals(1.0f, vc.getSurround(), 1e-6f);
        assertEquals(0.69f, vc.getChromaticInduction(), 1e-6f);
    }

    @Test
    public void consentBytesAndAesSivKeysKeepTheGivenValues() throws Exception {
        List<Boolean> told = new ArrayList<>();
        // The entry pairs the listener with a direct executor, so onConsentChanged delivers false
        // synchronously and the list can be checked at once.
        new ConsentListenerSet(Collections.singleton(new ListenerEntry<ConsentListener>(told::add, Runnable::run))).onConsentChanged(false);
        assertEquals(Collections.singletonList(false), told);
        byte[] data = {1, 2, 3, 4, 5};
        // copyOf takes two bytes starting at offset 2, that is {3, 4}; changing data afterwards
        // must not show up, so the holder keeps its own copy.
        ByteArrayHolder holder = ByteArrayHolder.copyOf(data, 2, 2);
        data[2] = 9;
        assertArrayEquals(new byte[] {3, 4}, holder.toByteArray());
        AesSivKeyManager manager = new AesSivKeyManager();
        int version = manager.getKeyVersion();
        // A 64-byte key with the manager's own version is accepted, while a 32-byte key or a
        // version one higher must each fail validation with GeneralSecurityException.
        manager.validateKey(manager.parseKey(key(version, 64)));
        assertThrows(GeneralSecurityException.class, () -> manager.validateKey(manager.parseKey(key(version, 32))));
        assertThrows(GeneralSecurityException.class, () -> manager.validateKey(manager.parseKey(key(version + 1, 64))));
    }

    /**
     * Builds a serialized key message by hand: a varint field 1 holding the version, then a
     * length-delimited field 2 holding size bytes. The version and the length are each written as
     * a single byte, so both must stay below 128.
     */
    private static ByteString key(int version, int size) {
        byte[] bytes = new byte[3 + size];
        bytes[0] = 8; // field 1, varint
        bytes[1] = (byte) version;
        bytes[2] = 18; // field 2, bytes
        // Only the first three bytes of the array are used; the length byte and the key body are
        // appended separately.
        return ByteString.copyFrom(bytes, 0, 3).concat(ByteString.copyFrom(new byte[] {(byte) size})).concat(ByteString.copyFrom(new byte[size]));
    }

    @Test
    public void doubleCheckComputesOnce() {
        AtomicInteger calls = new AtomicInteger();
        // The counter records how often the wrapped factory runs; it must stay at 1 however often
        // get is called.
        javax.inject.Provider<Object> provider = DoubleCheck.provider(() -> new Object[] {calls.incrementAndGet()});
        assertSame(provider.get(), provider.get());
        assertEquals(1, calls.get());
        // Wrapping a provider that is already double-checked returns it unchanged instead of
        // nesting another layer.
        assertSame(provider, DoubleCheck.provider(provider));
    }

    @Test
    public void serviceComponentCachesScopedServicesAndChecksItsBuilder() {
        // The executor uses a direct runner; the two nulls are arguments the checks here never
        // touch.
        TaskExecutor executor = new TaskExecutor(Runnable::run, null, null);
        StorageService storage = new StorageService() {};
        ServiceComponentApi component = new ComponentBuilder(null).setContext(context)
                .setDependencies(new Rewriter() {}).setExecutor(executor).setStorage(storage).build();
        FirstService first = component.getFirstService();
        assertSame(first, component.getFirstService());
        assertSame(executor, first.config);
        // Every createSecondService call builds a new service, yet all of them share one bundle
        // instance, while the first and third services are cached per component.
        assertSame(component.createSecondService().bundle, component.createSecondService().bundle);
        assertNotSame(component.createSecondService(), component.createSecondService());
        assertSame(component.getThirdService(), component.getThirdService());
        // A builder that was given only a context must refuse to build, since the remaining
        // dependencies are required.
        assertThrows(IllegalStateException.class, () -> new ComponentBuilder(null).setContext(context).build());
    }

    @Test
    public void crossProcessLockSharesOneLockPerFile() throws Exception {
        File dir = context.getCacheDir();
        // Two locks on the same name in the same directory; the test expects them to share one
        // in-process lock object, which the checks below rely on.
        CrossProcessLock first = new CrossProcessLock("db", dir, true);
        CrossProcessLock second = new CrossProcessLock("db", dir, false);
        first.acquire();
        // Acquiring creates the lock file in the given directory.
        assertTrue(new File(dir, "db").exists());
        // tryLock runs on another thread so the attempt does not come from the thread that already
        // holds the lock; it must fail while the first lock is held and succeed after release.
        assertFalse(runElsewhere(() -> second.lock.tryLock()));
        first.release();
        assertTrue(runElsewhere(() -> second.lock.tryLock()));
    }

    /**
     * Runs work on a short-lived single thread and waits at most five seconds, so a blocked call
     * fails the test instead of hanging it.
     */
    private static <T> T runElsewhere(java.util.concurrent.Callable<T> work) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(work).get(5, TimeUnit.SECONDS);
        } finally {
            // Shutdown in finally frees the thread even when get times out or the work throws.
            thread.shutdown();
        }
    }

    @Test
    public void databaseConfigAllowsDestructiveMigrationOnlyWhereAsked() {
        // The first flag allows destructive migration from any version; a whitelist containing 1
        // takes that back for migrations starting at 1 only, so 1→2 is refused while 3→4 passes.
        assertTrue(config(true, false, null).canMigrate(1, 2));
        assertFalse(config(false, false, null).canMigrate(1, 2));
        assertFalse(config(true, false, Collections.singleton(1)).canMigrate(1, 2));
        assertTrue(config(true, false, Collections.singleton(1)).canMigrate(3, 4));
        // With the second flag set, a downgrade from 3 to 2 is refused while an upgrade from 2 to
        // 3 is still allowed.
        assertFalse(config(true, true, null).canMigrate(3, 2));
        assertTrue(config(true, true, null).canMigrate(2, 3));
    }

    /**
     * Fills every constructor argument the migration checks don't read with null or defaults,
     * leaving only the three parameters under test.
     */
    private DatabaseConfig config(boolean migrationNotRequired, boolean downgradeAllowed, java.util.Set<Integer> whitelist) {
        return new DatabaseConfig(context, "db", null, null, null, false, RoomDatabase.JournalMode.AUTOMATIC, null, null, null,
                migrationNotRequired, downgradeAllowed, whitelist, null, null, null, null, null, null);
    }

    @Test
    public void parseIndexReadsEntriesUpToTheEndMarkerAndSkipsTheTable() {
        // Four header bytes, the 58-byte table span they declare, and one byte past it that must
        // stay unread.
        ByteBuffer table = ByteBuffer.allocate(4 + 58 + 1);
        // The last three header bytes hold the span length 58, written big-endian.
        table.put((byte) 3).put((byte) 0).put((byte) 0).put((byte) 58);
        table.putLong(100).putLong(2000).putShort((short) 0);
        table.putLong(300).putLong(4000).putShort((short) 0);
        // An offset of −1 ends the entry list; the byte after it still lies inside the declared
        // span, so the parser must not read it as an entry.
        table.putLong(-1).putLong(0).putShort((short) 0).put((byte) 9);
        ParsableBytes bytes = new ParsableBytes(table.array());
        SeekTable seekTable = ParserUtil.parseIndex(bytes);
        assertArrayEquals(new long[] {100, 300}, seekTable.offsets);
        assertArrayEquals(new long[] {2000, 4000}, seekTable.durationsUs);
        // The position ends at 4 + 58 = 62: the parser skips the whole declared span even though
        // it stopped after two entries and the end marker.
        assertEquals(62, bytes.getPosition());
    }

    @Test
    public void backgroundTaskQueueRunsCallablesOneAfterAnother() throws Exception {
        // Three threads let tasks run in parallel if the queue did not serialize them, so the
        // order assertions actually test the queue.
        ExecutorService executor = Executors.newFixedThreadPool(3);
        BackgroundTaskQueue queue = new BackgroundTaskQueue(executor);
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        TaskResult<String> first = queue.enqueue(() -> {
            // The first task sleeps so a parallel second task would finish first; the expected
            // order shows the queue waits for it.
            Thread.sleep(100);
            order.add("first");
            return "one";
        });
        // enqueueChained takes a callable that returns a task result, and its outcome becomes the
        // outcome of the returned TaskResult.
        TaskResult<String> second = queue.enqueueChained(() -> {
            order.add("second");
            return TaskResults.forResult("two");
        });
        queue.post(() -> order.add("third"));
        // The fourth task sees three entries because it runs only after the first three have
        // completed.
        TaskResult<Integer> fourth = queue.enqueue(() -> order.size());
        assertEquals(Integer.valueOf(3), fourth.get(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("first", "second", "third"), order);
        assertEquals("one", first.getResult());
        assertEquals("two", second.getResult());
        // The test thread is not the queue's background thread, so the check throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, queue::assertBackgroundThread);
        executor.shutdown();
    }

    @Test
    public void mimeTypesTellTheTopLevelType() {
        assertTrue(MimeTypes.isAudio("audio/mp4"));
        assertFalse(MimeTypes.isVideo("audio/mp4"));
        assertTrue(MimeTypes.isVideo("video/avc"));
        assertNull(MimeTypes.getPrimaryType(null));
        // A null type gives null, but a non-null type without a slash is rejected outright.
        assertThrows(IllegalArgumentException.class, () -> MimeTypes.getPrimaryType("audio"));
    }

    @Test
    public void frameReleaseChoreographerSamplesFramesWhileRegistered() throws Exception {
        FrameReleaseChoreographer choreographer = FrameReleaseChoreographer.getInstance();
        choreographer.register();
        long deadline = System.currentTimeMillis() + 5000;
        // The sentinel marks "no frame yet"; the loop polls for up to five seconds until a frame
        // callback replaces it.
        while (choreographer.lastFrameTimeNs == -9223372036854775807L && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertNotEquals(-9223372036854775807L, choreographer.lastFrameTimeNs);
        choreographer.unregister();
        // Idling the handler thread's looper runs the unregister work posted there before the
        // state is checked.
        org.robolectric.Shadows.shadowOf(choreographer.handlerThread.getLooper()).idle();
        assertEquals(0, choreographer.referenceCount);
        // Once the last registration is gone the count drops to 0 and the frame time returns to
        // the sentinel.
        assertEquals(-9223372036854775807L, choreographer.lastFrameTimeNs);
    }

    @Test
    public void baseItemAnimatorMapsLayoutChangesOntoAddRemoveMoveAndChange() {
        List<String> calls = new ArrayList<>();
        BaseItemAnimator animator = new BaseItemAnimator() {
            // Each hook records its name and positions, and returns true from List.add, so the
            // sequence of calls can be compared in one list.
            @Override public boolean animateRemoveImpl(RecyclerView.ViewHolder h) { return calls.add("remove"); }
            @Override public boolean animateAddImpl(RecyclerView.ViewHolder h) { return calls.add("add"); }
            @Override public boolean animateChangeImpl(RecyclerView.ViewHolder o, RecyclerView.ViewHolder n, int fl, int ft, int tl, int tt) { return calls.add("change " + fl + "," + ft + ">" + tl + "," + tt); }
            @Override public boolean animateMoveImpl(RecyclerView.ViewHolder h, int fl, int ft, int tl, int tt) { return calls.add("move " + fl + "," + ft + ">" + tl + "," + tt); }
            @Override public void onMoveFinished(RecyclerView.ViewHolder item) { calls.add("moveFinished"); }
            @Override public void runPendingAnimations() { }
            @Override public void endAnimation(RecyclerView.ViewHolder item) { }
            @Override public void endAnimations() { }
            @Override public boolean isRunning() { return false; }
        };
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(context)) { };
        // Appearance without pre-layout info counts as an add; with info at a different position
        // it becomes a move from 1,2 to 3,4.
        animator.animateAppearance(holder, null, info(1, 2));
        animator.animateAppearance(holder, info(1, 2), info(3, 4));
        // Disappearance without post-layout info is a removal; with post info at a new position it
        // turns into a move.
        animator.animateDisappearance(holder, info(0, 0), null);
        animator.animateDisappearance(holder, info(5, 6), info(7, 8));
        animator.animateChange(holder, holder, info(1, 1), info(2, 2));
        // Equal positions before and after mean nothing moves, so persistence finishes the move
        // straight away and reports that no animation runs.
        assertFalse(animator.animatePersistence(holder, info(4, 4), info(4, 4)));
        assertEquals(Arrays.asList("add", "move 1,2>3,4", "remove", "move 5,6>7,8", "change 1,1>2,2", "moveFinished"), calls);
        // While change animations are supported an updated holder is not reused; turning the flag
        // off allows reuse.
        assertFalse(animator.canReuseUpdatedViewHolder(holder));
        animator.supportsChangeAnimations = false;
        assertTrue(animator.canReuseUpdatedViewHolder(holder));
    }

    /**
     * Builds layout info with only left and top set; the mapping above compares just these two
     * coordinates.
     */
    private static RecyclerView.ItemAnimator.ItemHolderInfo info(int left, int top) {
        RecyclerView.ItemAnimator.ItemHolderInfo info = new RecyclerView.ItemAnimator.ItemHolderInfo();
        info.left = left;
        info.top = top;
        return info;
    }

    @Test
    public void cachedStringMapSnapshotsOnce() {
        CachedStringMap map = new CachedStringMap();
        map.mutableMap.put("a", "1");
        // The first getSnapshot fixes the contents; later writes to mutableMap are not reflected,
        // and the same instance comes back.
        Map<String, String> snapshot = map.getSnapshot();
        map.mutableMap.put("b", "2");
        assertSame(snapshot, map.getSnapshot());
        assertEquals(Collections.singletonMap("a", "1"), snapshot);
        // The snapshot is read-only and rejects writes.
        assertThrows(UnsupportedOperationException.class, () -> snapshot.put("c", "3"));
    }

    @Test
    public void sqliteCompatQueriesAndDeletesADatabase() {
        File file = new File(context.getCacheDir(), "compat.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE t (v TEXT)");
        db.execSQL("INSERT INTO t VALUES ('x')");
        // The cursor is opened in try-with-resources so it is closed before the database file is
        // deleted.
        try (Cursor cursor = SqliteCompat.rawQuery(db, "SELECT v FROM t WHERE v = ?", new String[] {"x"}, null, new CancellationSignal(), null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("x", cursor.getString(0));
        }
        // The database is closed before deletion so no open handle remains on the file.
        db.close();
        // deleteDatabase reports success and the file is gone afterwards.
        assertTrue(SqliteCompat.deleteDatabase(file));
        assertFalse(file.exists());
    }

    @Test
    public void attributeReaderReadsOnlyAndroidAttributesThatAreSet() {
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(android.R.attr.enabled, "false").build();
        // Index 0 is enabled and index 1 is maxLines, matching the order of this array; only
        // enabled is present in the attribute set.
        TypedArray array = context.obtainStyledAttributes(set, new int[] {android.R.attr.enabled, android.R.attr.maxLines});
        XmlPullParser parser = (XmlPullParser) set;
        // A set attribute wins over the default: enabled is read as false although the default
        // passed is true.
        assertFalse(AttributeReader.getBooleanAttr(array, parser, "enabled", 0, true));
        assertEquals(7, AttributeReader.getIntAttr(array, parser, "maxLines", 1, 7));
        // An attribute that is not set gives the default for ints (7) and null for strings.
        assertNull(AttributeReader.getStringAttr(array, parser, "maxLines", 1));
        array.recycle();
    }

    @Test
    public void localeHelperReadsTheLocalesBeforeAndFromAndroid7() {
        Configuration config = new Configuration();
        config.setLocales(new android.os.LocaleList(Locale.FRENCH, Locale.GERMAN));
        // On the runner's default SDK both configured locales are returned, so index 1 is German.
        assertEquals(Locale.GERMAN, LocaleHelper.getLocales(config).get(1));
        // Setting SDK_INT to M (below Android 7) sends the helper down its older path, which
        // returns only the first locale.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        assertEquals(Locale.FRENCH, LocaleHelper.getLocales(config).get(0));
        assertEquals(1, LocaleHelper.getLocales(config).size());
    }

    @Test
    public void documentFileNamesASingleDocument() {
        Robolectric.setupContentProvider(NamedDocuments.class, "docs");
        assertEquals("notes.txt", DocumentFile.fromSingleUri(context, Uri.parse("content://docs/1")).getName());
    }

    /** A provider whose one document is called notes.txt. */
    public static class NamedDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row whatever the URI asks for; the row holds a single value, so the
         * projection must have exactly one column.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"notes.txt"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void reverseFieldComparatorSortsByNDescending() {
        List<SignalBundle> bundles = new ArrayList<>();
        for (int n : new int[] {2, 5, 1}) {
            SignalBundle bundle = new SignalBundle();
            bundle.n = n;
            bundles.add(bundle);
        }
        // Sorting with this comparator orders bundles by n from largest to smallest: 2, 5, 1
        // becomes 5, 2, 1.
        bundles.sort(new ReverseFieldComparator(null));
        assertEquals(Arrays.asList(5, 2, 1), Arrays.asList(bundles.get(0).n, bundles.get(1).n, bundles.get(2).n));
    }

    @Test
    public void preferenceRegistryNotifiesTheConfigWhenAWatchedKeyChanges() {
        AtomicInteger changes = new AtomicInteger();
        PreferenceRegistry registry = new PreferenceRegistry(context, changes::incrementAndGet);
        // The callback maps the default preferences file to the single key it watches.
        registry.addCallback(() -> Collections.singletonMap("__default__", new HashSet<>(Arrays.asList("watched"))));
        registry.registerPreferences("__default__");
        // Registering the same file twice must not add a second listener, or the one change below
        // would be counted twice.
        registry.registerPreferences("__default__");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Only the watched key in the registered default file counts; an unwatched key and the
        // same key in an unregistered file leave the counter alone.
        preferences.edit().putString("watched", "1").commit();
        preferences.edit().putString("other", "1").commit();
        context.getSharedPreferences("shard", Context.MODE_PRIVATE).edit().putString("watched", "1").commit();
        assertEquals(1, changes.get());
    }

    @Test
    public void multiInstanceInvalidationCallbackCarriesTablesAcrossTheBinder() throws Exception {
        List<String> received = new ArrayList<>();
        MultiInstanceInvalidationCallback.Stub stub = new MultiInstanceInvalidationCallback.Stub() {
            @Override public void onInvalidated(String[] tables) { received.addAll(Arrays.asList(tables)); }
        };
        // asInterface on a local stub hands back the stub itself rather than a proxy.
        assertSame(stub, MultiInstanceInvalidationCallback.Stub.asInterface(stub));
        // The proxy marshals the table names into a transaction that the stub decodes back into an
        // onInvalidated call, so the names arrive intact and in order.
        new MultiInstanceInvalidationCallback.Stub.Proxy(stub).onInvalidated(new String[] {"files", "folders"});
        assertEquals(Arrays.asList("files", "folders"), received);
    }

    @Test
    public void delegatingListenerForwardsToTheEndOfItsChain() {
        List<String> calls = new ArrayList<>();
        DelegatingListener root = new DelegatingListener(() -> calls.add("released"));
        DelegatingListener child = DelegatingListener.createChild(root);
        AdLoadListener childListener = () -> calls.add("child loaded");
        child.setAdListener(childListener);
        root.setAdListener(() -> calls.add("root loaded"));
        root.setInterstitialListener(() -> calls.add("interstitial released"));
        // The child forwards to the end of its chain, so the root's ad listener runs instead of
        // the child's own.
        child.onAdLoaded();
        // Destroying through the child runs the root's release callback and then its interstitial
        // listener.
        child.onDestroy();
        // With the delegate cleared, the child ends its own chain and its own listener runs.
        child.setDelegate(null);
        child.onAdLoaded();
        assertEquals(Arrays.asList("root loaded", "released", "interstitial released", "child loaded"), calls);
    }

    @Test
    public void adRequestFactoryAsksEveryListenerOnItsExecutor() {
        List<String> calls = new ArrayList<>();
        AdRequestListener listener = new AdRequestListener() {
            @Override public void requestInterstitial(Context c) { calls.add("interstitial"); }
            @Override public void requestNative(Context c) { calls.add("native"); }
            @Override public void requestBanner(Context c) { calls.add("banner"); }
        };
        // Both entries wrap the same listener, yet the set keeps two entries, so every request
        // reaches it twice.
        AdRequestFactory factory = new AdRequestFactory(new HashSet<>(Arrays.asList(
                new ListenerEntry<>(listener, Runnable::run), new ListenerEntry<>(listener, Runnable::run))));
        factory.requestBanner(context);
        factory.requestNative(context);
        // Each request fans out to every entry through its direct executor, so calls are recorded
        // synchronously and grouped per request.
        assertEquals(Arrays.asList("banner", "banner", "native", "native"), calls);
    }

    @Test
    public void sdkVersionInfoDescribesAndParcelsTheVersion() {
        SdkVersionInfo info = new SdkVersionInfo(1, 7, false, true);
        assertEquals("afma-sdk-a-v214106000.7.0", info.sdkVersion);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Writing leaves the parcel position at the end, so it is rewound to 0 before the creator
        // reads.
        parcel.setDataPosition(0);
        SdkVersionInfo read = SdkVersionInfo.CREATOR.createFromParcel(parcel);
        // The round trip must restore every field, with the two flags in the order the test
        // expects.
        assertEquals(Arrays.asList(info.sdkVersion, 214106000, 7, true, false),
                Arrays.asList(read.sdkVersion, read.versionMajor, read.versionMinor, read.isDebugBuild, read.isExperimental));
        parcel.recycle();
    }

    @Test
    public void timestampPairReadsLaunchAndEndTimes() {
        // Keys "0" and "1" give the launch and end timestamps.
        TimestampPair pair = new TimestampPair("{\"0\": 10, \"1\": 20}");
        assertEquals(Arrays.asList(10L, 20L), Arrays.asList(pair.launchTimestamp, pair.endTimestamp));
        // An empty string leaves the timestamps null instead of throwing.
        assertNull(new TimestampPair("").launchTimestamp);
        // toMap keys the values by integers, so key 0 returns the launch timestamp 10.
        assertEquals(Long.valueOf(10L), pair.toMap().get(0));
    }

    @Test
    public void rewardItemStubAnswersTypeAndAmountOverTheBinder() {
        RewardItemStub stub = new RewardItemStub() {
            @Override public String getType() { return "coins"; }
            @Override public int getAmount() { return 5; }
        };
        assertSame(stub, RewardItemStub.asInterface(stub));
        // The proxy sends each call through the binder to the stub, so type and amount come back
        // as the stub answers them.
        RewardItem remote = new RewardItemProxy(stub);
        assertEquals("coins", remote.getType());
        assertEquals(5, remote.getAmount());
    }
}
