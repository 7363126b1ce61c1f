/*
 * Resolves a content session into a complete content item on the calling thread, in a fixed order.
 * It blocks on the player config request, then fetches and parses the media RSS document into a
 * content builder and clip builders. It then fetches every clip's mediagen document in parallel on
 * the executor and builds the item. Each finished stage stores its result in its own settable
 * future and advances the stage field, so errorHappened can fail exactly the futures still
 * pending. Instrumentation milestones mark each request and response, and a loader accepts only
 * one call to load.
 */
package com.quadafen.android.player;

import android.support.v4.util.Pair;

import com.quadafen.android.auth.AuthBridge;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.android.player.content.MediagenService;
import com.quadafen.android.player.content.PlayerConfigServiceImpl;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNClipImpl;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentItemImpl;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.android.player.model.VMNRenditionImpl;
import com.quadafen.concurrent.SettableSignallingFuture;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingExecutors;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.mgmt.BatchException;
import com.quadafen.mgmt.Owned;
import com.quadafen.player.content.PlayerConfigService;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.IORuntimeException;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.URIPattern;
import com.quadafen.util.Utils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Loads a content item in stages: player config, media RSS, then the mediagen documents of its clips.
 * Each stage publishes its result through its own future.
 */
public class ContentLoader {

    /**
     * Milestone pair around the blocking player config request in load: the requested milestone
     * carries the config URL and the received one carries the config document text.
     */
    public static final InstrumentationSession.MilestoneType PlayerConfigReceivedMilestone = new InstrumentationSession.MilestoneType("PlayerConfigReceivedMilestone");
    public static final InstrumentationSession.MilestoneType PlayerConfigRequestedMilestone = new InstrumentationSession.MilestoneType("PlayerConfigRequestedMilestone");

    /**
     * Property keys for instrumentation data: the config URL and document go into milestone
     * properties, and the language code is set on the instrumentation session only when the
     * content session has a language.
     */
    public static final PropertyProvider.Key<URI> PlayerConfigUrlKey = new PropertyProvider.Key<>(ContentLoader.class, "PlayerConfigUrlKey");
    public static final PropertyProvider.Key<String> PlayerConfigKey = new PropertyProvider.Key<>(ContentLoader.class, "PlayerConfigKey");
    public static final PropertyProvider.Key<String> LanguageCodeKey = new PropertyProvider.Key<>(String.class, "LanguageCodeKey");


    /**
     * Pairs a fetched document's text with the URI it came from; load publishes one for the player
     * config, one for the media RSS and one for each mediagen fetch that succeeded.
     */
    public static final class DocumentReference {

        public final URI source;
        public final String content;

        DocumentReference(URI source, String content) {
            this.source = source;
            this.content = content;
        }
    }

    /**
     * Stages in load order; each *Loaded method moves to the next one, so the current value names
     * the first future not yet resolved.
     */
    private enum Stage {
        NotStarted,
        PlayerConfig,
        MediaRss,
        Mediagen,
        ContentItem,
        Done
    }

    /**
     * Written only by load, the *Loaded methods and errorHappened; it reaches Done once the
     * content future is set or after any error.
     */
    private Stage stage = Stage.NotStarted;

    @Owned
    private final SettableSignallingFuture<DocumentReference> futurePlayerConfig = new SettableSignallingFuture<>();

    @Owned
    private final SettableSignallingFuture<DocumentReference> futureMediaRss = new SettableSignallingFuture<>();

    @Owned
    private final SettableSignallingFuture<List<DocumentReference>> futureMediagens = new SettableSignallingFuture<>();

    @Owned
    private final SettableSignallingFuture<VMNContentItem> futureContent = new SettableSignallingFuture<>();

    /**
     * Each *Loaded method sets its future before advancing the stage, so a later error leaves that
     * future holding its value instead of failing it.
     */
    private void playerConfigLoaded(DocumentReference doc) {
        futurePlayerConfig.set(doc);
        stage = Stage.MediaRss;
    }

    private void mediaRssLoaded(DocumentReference doc) {
        futureMediaRss.set(doc);
        stage = Stage.Mediagen;
    }

    private void mediagensLoaded(List<DocumentReference> docs) {
        futureMediagens.set(docs);
        stage = Stage.ContentItem;
    }

    private void contentItemLoaded(VMNContentItem item) {
        futureContent.set(item);
        stage = Stage.Done;
    }

    // Fails the future of the current stage and of every later stage (intentional fall-through).
    private void errorHappened(RuntimeException error) {
        // Example: an error while fetching media RSS arrives with stage MediaRss, so the config
        // future keeps its value while the media RSS, mediagen and content futures fail; with
        // stage Done nothing is failed.
        switch (stage) {
            case NotStarted:
            case PlayerConfig:
                futurePlayerConfig.setException(error);
            case MediaRss:
                futureMediaRss.setException(error);
            case Mediagen:
                futureMediagens.setException(error);
            case ContentItem:
                futureContent.setException(error);
            default:
                break;
        }
        // After Done, a further call fails no future.
        stage = Stage.Done;
    }

    /**
     * Callers wait on or listen to this future; load resolves it with the built item, or with the
     * same critical exception that load throws.
     */
    public SignallingFuture<VMNContentItem> getFutureContentItem() {
        return futureContent;
    }

    private final Properties properties;
    private final SignallingExecutor executor;
    private final AuthBridge authBridge;
    private final PlayerConfigService playerConfigService;
    private final MediaRssService mediaRssService;
    private final MediagenService mediagenService;
    private final ErrorHandler errorHandler;

    /**
     * Every collaborator except properties goes through Utils.requireArgument; properties is
     * attached as context to every exception made by exceptionWithContext.
     */
    public ContentLoader(Properties properties, SignallingExecutor executor, AuthBridge authBridge, PlayerConfigService playerConfigService, MediaRssService mediaRssService, MediagenService mediagenService, ErrorHandler errorHandler) {
        this.properties = properties;
        this.executor = Utils.requireArgument("executor", executor);
        this.authBridge = Utils.requireArgument("authBridge", authBridge);
        this.playerConfigService = Utils.requireArgument("playerConfigService", playerConfigService);
        this.mediaRssService = Utils.requireArgument("mediaRssService", mediaRssService);
        this.mediagenService = Utils.requireArgument("mediagenService", mediagenService);
        this.errorHandler = Utils.requireArgument("errorhandler", errorHandler);
    }

    public void load(VMNContentSession vmnContentSession, InstrumentationSession instrumentationSession) {
        // The futures belong to one run, so a second call is rejected before stage changes and the
        // first run's results stay as they were.
        if (stage != Stage.NotStarted) throw new IllegalStateException("load may not be called twice on a ContentLoader");
        stage = Stage.PlayerConfig;
        try {
            final MGID contentId = vmnContentSession.getContentMgid();
            // This builder collects data from every stage: session flags here, then the config
            // document, media RSS fields, config metadata and finally the built clips.
            VMNContentItem.Builder content = new VMNContentItemImpl.Builder(contentId, vmnContentSession.getAppName())
                    .coppaCompliant(vmnContentSession.isCOPPACompliant())
                        .authRequired(vmnContentSession.isAuthRequired());

            vmnContentSession.getLanguage().with(l -> instrumentationSession.setProperty(LanguageCodeKey, l));

            final URI playerConfigUrl = playerConfigService.getPlayerConfigUrl(vmnContentSession.getContentMgid());
            instrumentationSession.milestoneReached(PlayerConfigRequestedMilestone, new Properties().put(PlayerConfigUrlKey, playerConfigUrl));

            // get() blocks this thread until the player config result is available.
            PlayerConfigService.Configuration config = PlayerConfigServiceImpl.buildConfigurationFromPMT(
                    playerConfigService.getPlayerConfig(vmnContentSession.getContentMgid(), vmnContentSession.getAppName(), properties).get()
            );

            content.playerConfig(config.getPlayerConfigDocument());
            playerConfigLoaded(new DocumentReference(playerConfigUrl, config.getPlayerConfigDocument()));
            instrumentationSession.milestoneReached(PlayerConfigReceivedMilestone, new Properties().put(PlayerConfigKey, config.getPlayerConfigDocument()));

            instrumentationSession.milestoneReached(MediaRssService.RequestedMilestone);
            // The language is passed as null when the session has none.
            final URI mediaRssUri = mediaRssService.getMediaRssUri(
                    config.getMediaRSSLocation(),
                    contentId,
                    vmnContentSession.getLanguage().orElse(null)
            );
            instrumentationSession.setProperty(MediaRssService.MediaRssUrlKey, mediaRssUri);
            // The fetched text feeds both the content item fields and the clip builders below.
            final String doc = mediaRssService.fetchDocument(mediaRssUri, authBridge, vmnContentSession.isAuthRequired());

            mediaRssService.fillItemFromDocument(content, doc);
            config.injectContentMetadata(content);

            // Clip building is given true as the fullEpisode default; parse problems in single
            // clips go to the error handler as non-fatal and do not stop the load.
            List<VMNClipImpl.Builder> clipBuilders = mediaRssService.buildClipsForDocument(doc,
                    Utils.withDefault(content.fullEpisode, true),
                    (message, cause) -> errorHandler.fail(exceptionWithContext(MediaRssService.MRSS_PARSE_ERROR, cause)
                                                          .setLevel(PlayerException.Level.NONFATAL)
                                                          .addMessage(message)));
            // Set only after the clip builders exist, so an exception while building clips fails
            // this future too.
            mediaRssLoaded(new DocumentReference(mediaRssUri, doc));
            instrumentationSession.milestoneReached(MediaRssService.ReceivedMilestone);
            // Config metadata is injected into every clip builder before any mediagen request uses
            // it.
            for (VMNClipImpl.Builder clipBuilder: clipBuilders) config.injectClipMetadata(clipBuilder);

            try {
                instrumentationSession.milestoneReached(MediagenService.RequestedMilestone);
                final List<VMNClipImpl> clips = fillMediagenClips(vmnContentSession, config, content, clipBuilders, instrumentationSession);
                instrumentationSession.milestoneReached(MediagenService.ReceivedMilestone);
                contentItemLoaded(content.clips(clips).build());
            }catch (RuntimeException e){
                // Adds the first clip's segment and mediagen URL to the error (nothing when there
                // are no clip builders); the outer catch then wraps this exception once more as
                // critical.
                PlayerException exception = exceptionWithContext(ErrorCode.GENERAL_ERROR, e);
                updateErrorProperties(exception, clipBuilders.isEmpty() ? null : clipBuilders.get(0));
                throw exception;
            }
        } catch (RuntimeException e) {
            // Any failure from any stage ends here: the pending futures fail with the critical
            // exception, which is then rethrown to the caller.
            PlayerException exception = exceptionWithContext(ErrorCode.GENERAL_ERROR, e)
                                        .setLevel(PlayerException.Level.CRITICAL)
                                        .addMessage("Failed to build complete content item from session data.");
            errorHappened(exception);
            throw exception;
        }
    }

    /**
     * Runs one mediagen load per clip builder on the executor and waits at most 15 seconds for the
     * batch. Results come back in builder order, and a skipped clip yields null for both clip and
     * document, which are filtered out. Example: three builders with the second skipped give clips
     * [c0, c2] and documents [d0, d2].
     */
    private List<VMNClipImpl> fillMediagenClips(VMNContentSession contentSession, PlayerConfigService.Configuration config, VMNContentItem.Builder content, List<VMNClipImpl.Builder> builders, InstrumentationSession instrumentationSession) {
        try {
            // Indexed by builder position so each task writes only its own slot.
            final DocumentReference[] mediagens = new DocumentReference[builders.size()];
            List<VMNClipImpl> clips = SignallingExecutors.spreadAndCollect(executor, 15, TimeUnit.SECONDS, builders, (builder, idx) -> {
                final Pair<VMNClipImpl,DocumentReference> pair = loadClipFromMediagen(builder, contentSession, config, content, instrumentationSession);
                mediagens[idx] = pair.second;
                return pair.first;
            });
            List<VMNClipImpl> filledClips = new ArrayList<>();
            for (VMNClipImpl clip : clips){
                if ( clip != null ){
                    filledClips.add(clip);
                }
            }
            // When every clip was skipped, the load fails rather than producing an item with no
            // clips.
            if(filledClips.isEmpty()){
                throw PlayerException.make(MediagenService.MEDIAGEN_FETCH_ERROR)
                                     .addMessage("No clips were able to be fetched");
            }
            List<DocumentReference> mediagenDocs = new ArrayList<>();
            for ( DocumentReference mediagen : mediagens){
                if ( mediagen != null ){
                    mediagenDocs.add(mediagen);
                }
            }
            // The mediagen future is set only after at least one clip loaded.
            mediagensLoaded(mediagenDocs);
            return filledClips;
        } catch (TimeoutException e) {
            throw exceptionWithContext(MediagenService.MEDIAGEN_FETCH_ERROR, e)
                    .addMessage("Timed out while loading Mediagen responses");
        } catch (InterruptedException e) {
            throw exceptionWithContext(MediagenService.MEDIAGEN_FETCH_ERROR, e)
                    .addMessage("Interrupted while loading Mediagen responses");
        } catch (BatchException e) {
            // Only the first collected cause is wrapped, and the error code is the parse code
            // whatever that cause was.
            throw exceptionWithContext(MediagenService.MEDIAGEN_PARSE_ERROR, e.getAllCauses().iterator().next())
                    .addMessage("Failed to parse while loading Mediagen responses");
        }
    }

    /**
     * Builds and fetches one clip's mediagen URL. It returns the built clip with its document, or
     * two nulls when the fetch failed and the clip may be skipped.
     */
    private Pair<VMNClipImpl, DocumentReference> loadClipFromMediagen(VMNClipImpl.Builder clip, VMNContentSession contentSession, PlayerConfigService.Configuration config, VMNContentItem.Builder content, InstrumentationSession instrumentationSession) {
        // The last argument is true when the content is not COPPA compliant.
        final URI uri = mediagenService.getMediagenUrl(
            config.getMediagenLocation(),
            clip.mgid,
            authBridge.getCurrentProvider(),
            config.getSiteSection(),
            contentSession.getLanguage().orElse(null),
            !content.coppaCompliant
        );
        // Stored before fetching so updateErrorProperties can report the URL if the fetch fails.
        clip.mediagenURL(URIPattern.forString(uri.toString()));
        final String document;
        try {
            document = mediagenService.fetchMediagenXml(uri, authBridge, contentSession.isAuthRequired());
        } catch (PlayerException e) {
            updateErrorProperties(e, clip);
            // A failure that may not be skipped propagates out of the batch and fails the whole
            // load; a skippable one is reported as non-fatal and yields no clip.
            if (!canSkipClip(content, e)) {
                throw e;
            }
            else {
                errorHandler.fail(exceptionWithContext(MediagenService.MEDIAGEN_FETCH_ERROR, e)
                                      .setLevel(PlayerException.Level.NONFATAL)
                                      .addMessage("There was an error fetching the mediagen XML"));
                return new Pair<>(null, null);
            }
        }

        // Parse problems inside the document are reported as non-fatal, and the clip is still
        // built.
        VMNClipImpl fullClip = mediagenService.populateClipBuilder(document, clip, content, (message, cause) -> errorHandler.fail(exceptionWithContext(MediagenService.MEDIAGEN_PARSE_ERROR, cause)
                                                                                                         .addMessage(message)
                                                                                                         .setLevel(PlayerException.Level.NONFATAL))
                                                                                                         )
                                                             .build();
        return new Pair<>(fullClip, new DocumentReference(uri, document));
    }

    // A clip may be skipped only on an I/O failure and only when the content is not a full episode.
    private boolean canSkipClip(VMNContentItem.Builder content, PlayerException e) {
        // The default given to Utils.withDefault here is false, while load passes true when
        // building clips, so an unset fullEpisode is read differently in the two places.
        return e.getCause() instanceof IORuntimeException && !Utils.withDefault(content.fullEpisode, false);
    }

    /**
     * Attaches a snapshot of the clip, built with NO_RENDITION and its franchise, together with
     * its mediagen URL; a null clip, as when the media RSS gave no clips, leaves the exception
     * unchanged.
     */
    private static void updateErrorProperties(PlayerException e, VMNClipImpl.Builder clip){
        if ( clip != null ) {
            e.addProperty(VMNVideoPlayerImpl.CurrentSegmentKey, clip.rendition(VMNRenditionImpl.NO_RENDITION).franchise(clip.franchise).build())
             .addProperty(MediagenService.MediagenUrlKey, clip.mediagenURL);
        }
    }

    /**
     * Every exception this class creates carries the loader's properties as context.
     */
    public PlayerException exceptionWithContext(ErrorCode errorCode, Throwable cause) {
        return PlayerException.make(errorCode, cause, properties);
    }
}
