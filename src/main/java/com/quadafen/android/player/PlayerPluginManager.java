/*
 * Creates one binding per configured player plugin and fans player events, views and messages out
 * to all of them. The constructor first orders the plugin configs with resolveDependencies, then
 * calls each plugin's playerCreated in that order and stores the returned binding in the instances
 * map. Each later broadcast method walks that map through Generics.forEach. Each one pairs a
 * static notify or deliver step with a report step, which turns a binding's RuntimeException into
 * a nonfatal PLUGIN_ERROR for the ErrorHandler. The last view given to setView is remembered, so a
 * repeat of the same view is not sent again.
 */
package com.quadafen.android.player;

import android.view.View;

import com.quadafen.android.R;
import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.ReflectiveCloser;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Strings;
import com.quadafen.util.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayerPluginManager implements SafeCloseable {

    /**
     * One error code covers every failure here: failed plugin creation, failed message delivery,
     * failed lifecycle calls and the fatal dependency error thrown by resolveDependencies.
     */
    public static final ErrorCode PLUGIN_ERROR = new ErrorCode("PLUGIN_ERROR", "Failed to initialize plugin", R.string.plugin_error);

    private final String TAG = Utils.generateTagFor(this);

    @Owned
    private final ReflectiveCloser disposer = new ReflectiveCloser(this);

    /**
     * Player handed to each plugin's playerCreated and passed to the callbacks of executeInPlayer
     * and executeOnPlayerThread.
     */
    private final VMNVideoPlayerImpl player;
    private final LooperExecutor playerControlThread;

    private final ErrorHandler errorHandler;

    /**
     * Keyed by plugin config and iterated as a HashMap, so broadcasts reach bindings in hash
     * order, not in the dependency order used at creation.
     */
    @Owned
    private final Map<VMNPlayerPlugin<?>, VMNPlayerPlugin.PlayerPluginBinding<?>> instances;

    /**
     * Starts empty so the first setView with a present view is broadcast, while a first
     * setView(Optional.empty()) is ignored as unchanged.
     */
    private Optional<View> playerView = Optional.empty();

    private static final VMNPlayerPluginBase.PlayerPluginBindingBase DUMMY_PLUGIN = new VMNPlayerPluginBase.PlayerPluginBindingBase() {
        @Override
        public void close() {}
    };

    public PlayerPluginManager(
            VMNVideoPlayerImpl player,
            LooperExecutor playerControlThread,
            Set<VMNPlayerPlugin<?>> configs,
            VMNPlayerDelegate delegate,
            ErrorHandler errorHandler) {

        String tag = Utils.generateTagFor(this);

        // The local tag is used for the creation logs below; TAG is a separate per-instance value
        // made by the same call.
        PLog.i(tag, "Initializing plugins for " + player);

        this.player = player;
        this.playerControlThread = playerControlThread;
        this.errorHandler = errorHandler;
        // Only configs are counted here; a plugin whose playerCreated throws never gets an entry.
        this.instances = new HashMap(configs.size());

        // Called outside any handler, so an unresolvable dependency set throws its FATAL
        // PlayerException out of the constructor before any plugin is created.
        List<VMNPlayerPlugin<?>> plugins = resolveDependencies(configs);

        // reportInitializationFailure is given as the handler for a plugin whose creation throws.
        Generics.forEach(
                plugins,
                Generics.withHandler(
                        cfg -> initializePlugin(tag, player, delegate, cfg),
                        (cfg, e) -> reportInitializationFailure(cfg, e)));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void initializePlugin(String tag, VMNVideoPlayerImpl player, VMNPlayerDelegate delegate, VMNPlayerPlugin plugin) {
        PLog.d(tag, "Initializing plugin " + plugin);
        // The manager passes itself, so a plugin can call sendMessage while it is being created.
        // At that point instances holds only plugins created earlier in dependency order; the new
        // binding is not there yet.
        VMNPlayerPlugin.PlayerPluginBinding binding = plugin.playerCreated(player, delegate, this);
        // Reached only when playerCreated returns, so getInstance stays empty for a plugin that
        // failed to start.
        instances.put(plugin, binding);
    }

    void reportInitializationFailure(VMNPlayerPlugin plugin, RuntimeException e) {
        reportNonfatal(e, "Failed to initialize plugin " + plugin);
    }

    public Optional<VMNPlayerPlugin.PlayerPluginBinding<?>> getInstance(VMNPlayerPlugin<?> config) {
        // Empty when the config was never passed to the constructor or its playerCreated threw.
        return Optional.ofNullable(instances.get(config));
    }


    void sendMessage(String message) {
        // For messages from the manager itself rather than from a binding, so no binding is
        // skipped.
        sendMessage(DUMMY_PLUGIN, message);
    }

    public void sendMessage(VMNPlayerPlugin.PlayerPluginBinding<?> from, String messageId) {
        // Sends a null payload, which deliverMessage passes through unchanged to messageReceived.
        sendMessage(from, messageId, null);
    }

    public void sendMessage(VMNPlayerPlugin.PlayerPluginBinding<?> from, String messageId, Object message) {

        PLog.d(TAG, "Sending message " + messageId + " from "  + from + " with argument " + message);

        Generics.forEach(
                instances,
                Generics.withHandler(
                        (cfg, plugin) -> deliverMessage(from, messageId, message, cfg, plugin),
                        (cfg, plugin, e) -> reportDeliveryFailure(messageId, cfg, plugin, e)));
    }

    /**
     * Both the sender and the receiver are compared by reference, so a binding never gets its own
     * message even if another binding is equal to it.
     */
    @SuppressWarnings("unchecked")
    static void deliverMessage(VMNPlayerPlugin.PlayerPluginBinding<?> from, String messageId, Object message,
                               VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding plugin) {

        if(plugin != from) {
            plugin.messageReceived(messageId, message);
        }
    }

    void reportDeliveryFailure(String messageId, VMNPlayerPlugin config,
                                       VMNPlayerPlugin.PlayerPluginBinding plugin, RuntimeException e) {
        reportNonfatal(e, "Failed to deliver message " + messageId);
    }

    private void reportNonfatal(RuntimeException e, String message) {
        errorHandler.fail(PlayerException.make(PLUGIN_ERROR, e).setLevel(PlayerException.Level.NONFATAL).addMessage(message));
    }

    public void executeInPlayer(PlayableContentController controller, Consumer<VMNVideoPlayer> callback) {
        // The callback runs only through player.withController for the given controller; any
        // failure is reported against that controller.
        player.withController(controller, p -> runInPlayer(callback, controller, p));
    }

    void runInPlayer(Consumer<VMNVideoPlayer> callback, PlayableContentController controller, VMNVideoPlayer p) {
        // The callback receives this manager's player field; a thrown exception is cast to
        // RuntimeException and sent to reportExecuteFailure.
        Generics.withHandler(() -> runConsumer(callback), (e) -> reportExecuteFailure(controller, (RuntimeException)e));
    }

    void runConsumer(Consumer<VMNVideoPlayer> callback) {
        callback.accept(player);
    }

    void reportExecuteFailure(PlayableContentController p, RuntimeException e) {
        reportCallError(e, this, "executeInPlayer", p);
    }

    /**
     * The callback is queued on the player control looper and runs later, not in this call. It is
     * not wrapped by a report handler here, unlike executeInPlayer.
     */
    public void executeOnPlayerThread(Consumer<VMNVideoPlayer> callback) {
        playerControlThread.submit(() -> acceptOnPlayer(callback));
    }

    void acceptOnPlayer(Consumer<VMNVideoPlayer> callback) {
        callback.accept(player);
    }

    /**
     * Builds text such as "Error calling B.setView([Optional[V]])"; with no extra arguments, as
     * for interrupted, the list prints as "[]".
     */
    private void reportCallError(RuntimeException e, Object o, String method, Object... args) {
        reportNonfatal(e, "Error calling " + o + "." + method + "(" + Arrays.toString(args) + ")");
    }

    public void setView(Optional<View> view) {

        // Optional equality compares the wrapped views, so giving the same view again, or empty
        // twice, sends nothing to the bindings.
        if(view.equals(playerView)) return;

        // Stored before the broadcast, so the view counts as current even if some bindings fail in
        // setView.
        playerView = view;

        Generics.forEach(
                instances,
                Generics.withHandler(
                        (cfg, binding) -> setPluginView(view, cfg, binding),
                        (cfg, binding, e) -> reportSetViewFailure(view, cfg, binding, e)));

    }

    @SuppressWarnings("unchecked")
    static void setPluginView(Optional<View> view, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding) {
        binding.setView(view);
    }

    void reportSetViewFailure(Optional<View> view, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding, RuntimeException e) {
        reportCallError(e, binding, "setView", view);
    }

    /**
     * Forwards an interruption to every binding; a failure in one binding is reported and does not
     * reach the caller.
     */
    public void interrupted() {

        Generics.forEach(
                instances,
                Generics.withHandler(
                        (cfg, binding) -> notifyInterrupted(cfg, binding),
                        (cfg, binding, e) -> reportInterruptedFailure(cfg, binding, e)));
    }

    @SuppressWarnings("unchecked")
    static void notifyInterrupted(VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding) {
        binding.interrupted();
    }

    void reportInterruptedFailure(VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding, RuntimeException e) {
        reportCallError(e, binding, "interrupted");
    }

    /**
     * Sends the same session object to every binding before playback of that session begins.
     */
    public void beforeSessionStart(VMNContentSession session) {

        Generics.forEach(
                instances,
                Generics.withHandler(
                        (cfg, binding) -> notifyBeforeSessionStart(session, cfg, binding),
                        (cfg, binding, e) -> reportBeforeSessionStartFailure(session, cfg, binding, e)));

    }

    @SuppressWarnings("unchecked")
    static void notifyBeforeSessionStart(VMNContentSession session, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding) {
        binding.beforeSessionStart(session);
    }

    void reportBeforeSessionStartFailure(VMNContentSession session, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding, RuntimeException e) {
        reportCallError(e, binding, "beforeSessionStart", session);
    }

    /**
     * The prepared item and its data are passed as given, and only the item appears in a failure
     * report.
     */
    public void beforeContent(PreparedContentItem item, PreparedContentItem.Data data) {

        Generics.forEach(
                instances,
                Generics.withHandler(
                        (cfg, binding) -> notifyBeforeContent(item, data, cfg, binding),
                        (cfg, binding, e) -> reportBeforeContentFailure(item, cfg, binding, e)));

    }

    @SuppressWarnings("unchecked")
    static void notifyBeforeContent(PreparedContentItem item, PreparedContentItem.Data data, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding) {
        binding.beforeContent(item, data);
    }

    void reportBeforeContentFailure(PreparedContentItem item, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding, RuntimeException e) {
        reportCallError(e, binding, "beforeContent", item);
    }

    /**
     * The canceled flag is passed through unchanged and is also recorded in any failure report.
     */
    public void afterContent(VMNContentItem item, boolean canceled) {

        Generics.forEach(
                instances,
                Generics.withHandler(
                        (cfg, binding) -> notifyAfterContent(item, canceled, cfg, binding),
                        (cfg, binding, e) -> reportAfterContentFailure(item, canceled, cfg, binding, e)));

    }

    @SuppressWarnings("unchecked")
    static void notifyAfterContent(VMNContentItem item, boolean canceled, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding) {
        binding.afterContent(item, canceled);
    }

    void reportAfterContentFailure(VMNContentItem item, boolean canceled, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding, RuntimeException e) {
        reportCallError(e, binding, "afterContent", item, canceled);
    }

    /**
     * Each binding receives the content item together with the clip about to play.
     */
    public void beforeClip(VMNContentItem content, PlayableClip playableClip) {

        Generics.forEach(
                instances,
                Generics.withHandler(
                        (cfg, binding) -> notifyBeforeClip(content, playableClip, cfg, binding),
                        (cfg, binding, e) -> reportBeforeClipFailure(content, playableClip, cfg, binding, e)));

    }

    @SuppressWarnings("unchecked")
    static void notifyBeforeClip(VMNContentItem content, PlayableClip playableClip, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding) {
        binding.beforeClip(content, playableClip);
    }

    void reportBeforeClipFailure(VMNContentItem content, PlayableClip playableClip, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding, RuntimeException e) {
        reportCallError(e, binding, "beforeClip", content, playableClip);
    }

    public void afterClip(VMNContentItem content, PlayableClip playableClip, boolean canceled) {

        Generics.forEach(
                instances,
                Generics.withHandler(
                        (cfg, binding) -> notifyAfterClip(content, playableClip, canceled, cfg, binding),
                        (cfg, binding, e) -> reportAfterClipFailure(content, playableClip, canceled, cfg, binding, e)));

    }

    @SuppressWarnings("unchecked")
    static void notifyAfterClip(VMNContentItem content, PlayableClip playableClip, boolean canceled, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding) {
        binding.afterClip(content, playableClip, canceled);
    }

    void reportAfterClipFailure(VMNContentItem content, PlayableClip playableClip, boolean canceled, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding, RuntimeException e) {
        reportCallError(e, binding, "afterClip", content, playableClip, canceled);
    }

    /**
     * Bindings hear the requested play or pause state before it is applied; the flag is logged
     * with any failure.
     */
    public void beforePlayWhenReady(boolean playWhenReady) {

        Generics.forEach(
                instances,
                Generics.withHandler(
                        (cfg, binding) -> notifyBeforePlayWhenReady(playWhenReady, cfg, binding),
                        (cfg, binding, e) -> reportBeforePlayWhenReadyFailure(playWhenReady, cfg, binding, e)));
    }

    @SuppressWarnings("unchecked")
    static void notifyBeforePlayWhenReady(boolean playWhenReady, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding) {
        binding.beforePlayWhenReady(playWhenReady);
    }

    void reportBeforePlayWhenReadyFailure(boolean playWhenReady, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding, RuntimeException e) {
        reportCallError(e, binding, "beforePlayWhenReady", playWhenReady);
    }

    /**
     * The same interval object goes to every binding in map order.
     */
    public void beforeSeek(PlayheadInterval interval) {

        Generics.forEach(
                instances,
                Generics.withHandler(
                        (cfg, binding) -> notifyBeforeSeek(interval, cfg, binding),
                        (cfg, binding, e) -> reportBeforeSeekFailure(interval, cfg, binding, e)));
    }

    @SuppressWarnings("unchecked")
    static void notifyBeforeSeek(PlayheadInterval interval, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding) {
        binding.beforeSeek(interval);
    }

    void reportBeforeSeekFailure(PlayheadInterval interval, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding, RuntimeException e) {
        reportCallError(e, binding, "beforeSeek", interval);
    }

    /**
     * Every binding receives the same builder in turn, so a binding sees changes made by bindings
     * called before it.
     */
    public void beforeSavedSession(VMNContentItem item, VMNContentSession.Builder builder) {

        Generics.forEach(
                instances,
                Generics.withHandler(
                        (cfg, binding) -> notifyBeforeSavedSession(item, builder, cfg, binding),
                        (cfg, binding, e) -> reportBeforeSavedSessionFailure(item, builder, cfg, binding, e)));
    }

    @SuppressWarnings("unchecked")
    static void notifyBeforeSavedSession(VMNContentItem item, VMNContentSession.Builder builder, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding) {
        binding.beforeSavedSession(item, builder);
    }

    void reportBeforeSavedSessionFailure(VMNContentItem item, VMNContentSession.Builder builder, VMNPlayerPlugin config, VMNPlayerPlugin.PlayerPluginBinding binding, RuntimeException e) {
        reportCallError(e, binding, "beforeSavedSession", item, builder);
    }

    @Override
    public void close() {
        // Closing is delegated to the ReflectiveCloser built over this manager when the field was
        // set.
        disposer.close();
    }

    // Orders plugins so that each one comes after the plugin classes it depends on.
    public static List<VMNPlayerPlugin<?>> resolveDependencies(Set<VMNPlayerPlugin<?>> plugins) {

        // A LinkedList, because plugins are appended one per pass of the loop below.
        List<VMNPlayerPlugin<?>> result = new LinkedList<>();

        Map<VMNPlayerPlugin<?>, Set<Class<?>>> dependencies = new HashMap<>(3);

        for(VMNPlayerPlugin<?> plugin : plugins) {
            // Each plugin gets its own mutable copy of its dependency classes; entries are removed
            // as matching plugins are placed, which leaves the plugin's own list unchanged.
            dependencies.put(plugin, new HashSet<Class<?>>(plugin.getDependencies()));
        }

        // Each pass places exactly one plugin whose remaining dependency set is empty, so n
        // plugins take n passes. For example, with A needing nothing and B needing A.class, pass
        // one places A and strips A.class from B, and pass two places B, giving [A, B].
        while (!dependencies.isEmpty()) {

            boolean found = false;
            for(Map.Entry<VMNPlayerPlugin<?>, Set<Class<?>>> item : dependencies.entrySet()) {

                // When several plugins are ready at once, HashMap order decides which is placed
                // first.
                if(item.getValue().isEmpty()) {
                    result.add(item.getKey());
                    // The map is changed during the entrySet iteration, so the break below is
                    // required: continuing that iteration after a removal would throw
                    // ConcurrentModificationException. The while loop starts a fresh iteration
                    // instead.
                    dependencies.remove(item.getKey());
                    for(Map.Entry<VMNPlayerPlugin<?>, Set<Class<?>>> i : dependencies.entrySet()) {
                        // A dependency is satisfied only by a plugin of exactly that runtime
                        // class, because Class equality is used; a subclass or interface match
                        // does not clear it.
                        i.getValue().remove(item.getKey().getClass());
                    }
                    found = true;
                    break;
                }
            }

            // No entry is ready, so the rest form a cycle or name a class no configured plugin
            // has. For example, if B needs C.class and no C plugin exists, B is left holding
            // {C.class} and this throws.
            if(!found) {
                // The remaining map, with its unmet class sets, is printed into the message to
                // show which plugins could not be placed.
                throw PlayerException.make(PLUGIN_ERROR).setLevel(PlayerException.Level.FATAL)
                        .addMessage("Unresolved dependency conflict in loaded plugin: " + Strings.printCollection(dependencies));
            }
        }

        return result;
    }
}
