/*
 * Base for screens that mix flump animations into content blocks. setup finds the
 * FlumpAnimationView and registers it with the player, with this object as its rendering listener,
 * and item lists are forwarded to the positioning manager. A click plays an item only when the
 * subclass allows it, and the item stays recorded until stopAnimation. Texture data errors raised
 * meanwhile are reported to the crash manager with that item's animation id.
 */
package com.obvitro.blue.ui.contentblocks;

import android.view.View;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.FlumpContentBlockItem;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer;
import com.obvitro.olmec.media.flump.models.FlumpDataException;
import com.obvitro.olmec.media.flump.models.FlumpTexture;
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView;
import com.obvitro.olmec.media.flump.ui.Texture;

import java.util.List;
import java.util.Map;

public abstract class BaseContentBlocksFlumpAnimationManager<T extends BaseContentBlocksFlumpPositioningManager>
        implements FlumpAnimationView.OnAnimationRenderingListener {

    /**
     * Absent when nothing is playing; it is set on an allowed click and cleared only by
     * stopAnimation.
     */
    protected Optional<FlumpContentBlockItem> playingAnimationItem = Optional.absent();
    /**
     * Not reset by stopAnimation, so it keeps the last clicked adapter position.
     */
    protected int playingAnimationPosition;

    private final NickCrashManager nickCrashManager;
    protected final T flumpPositioningManager;
    protected final FlumpAnimationPlayer flumpAnimationPlayer;

    public BaseContentBlocksFlumpAnimationManager(T flumpPositioningManager,
                                                  FlumpAnimationPlayer flumpAnimationPlayer,
                                                  NickCrashManager nickCrashManager) {
        this.flumpPositioningManager = flumpPositioningManager;
        this.flumpAnimationPlayer = flumpAnimationPlayer;
        this.nickCrashManager = nickCrashManager;
    }

    public void setup(View rootView) {
        View view = rootView.findViewById(R.id.flump_animation_view);
        // A root without a flump_animation_view fails here with a NullPointerException carrying
        // this message; a view of another type fails at the cast below.
        Preconditions.checkNotNull(view, "Root view of an object which wants to host content blocks with flumps functionality" +
                " must provide a FlumpAnimationView!");
        FlumpAnimationView animationView = (FlumpAnimationView) view;
        flumpAnimationPlayer.setup(animationView, this);
    }

    public void onNewContentBlockItems(List<ContentBlockItem> newContentBlockItems) {
        flumpPositioningManager.onNewContentBlockItems(newContentBlockItems);
    }

    public void clearContentBlockItems() {
        flumpPositioningManager.clearFlumpContentBlockItems();
    }

    public void stopAnimation() {
        flumpAnimationPlayer.stopPlaying();
        playingAnimationItem = Optional.absent();
    }

    /**
     * When canPlayAnimation is false the click is ignored, and the recorded item and position keep
     * their earlier values.
     */
    public void onFlumpItemClicked(int animationAdapterPosition, FlumpContentBlockItem flumpItem) {
        if (!canPlayAnimation()) {
            return;
        }

        // Both are recorded before playAnimation runs, so the subclass and any texture error
        // raised during playback can read them.
        playingAnimationPosition = animationAdapterPosition;
        playingAnimationItem = Optional.of(flumpItem);

        playAnimation(flumpItem);
    }

    @Override
    public void onInvalidTextureDataError(
            Map<String, FlumpTexture> textureMap,
            Map<String, Texture> atlasTextureMap,
            Map<String, FlumpTexture> libraryTextures,
            String problemTextureMapKey,
            String problemAtlasTextureMapKey,
            List<String> atlases) {
        // Errors while no item is recorded are dropped; the check also guards
        // createFlumpDataException, which calls get() on the optional.
        if (!playingAnimationItem.isPresent()) {
            return;
        }

        FlumpDataException exception = createFlumpDataException(textureMap, atlasTextureMap, libraryTextures,
                problemTextureMapKey, problemAtlasTextureMapKey, atlases);
        // The exception is only saved under the FLUMP tag, not thrown to the caller.
        nickCrashManager.saveCaughtException(exception, "FLUMP");
    }

    protected abstract boolean canPlayAnimation();

    protected abstract void playAnimation(FlumpContentBlockItem flumpItem);

    private FlumpDataException createFlumpDataException(
            Map<String, FlumpTexture> textureMap,
            Map<String, Texture> atlasTextureMap,
            Map<String, FlumpTexture> libraryTextures,
            String problemTextureMapKey,
            String problemAtlasTextureMapKey,
            List<String> atlases) {
        // The message is a header line followed by seven name and value lines; the atlas list
        // prints through its toString and each map through getMapAsString.
        String message = String.format("%s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n",
                "onInvalidTextureDataError occurred.",
                "animationId", playingAnimationItem.get().getAnimationId(),
                "problemTextureMapKey", problemTextureMapKey,
                "problemAtlasTextureMapKey", problemAtlasTextureMapKey,
                "atlases", atlases,
                "textureMap", getMapAsString(textureMap),
                "libraryTextures", getMapAsString(libraryTextures),
                "atlasTextureMap", getMapAsString(atlasTextureMap));
        return new FlumpDataException(message);
    }

    private String getMapAsString(Map<String, ?> map) {
        // Each entry adds a "key:" line and a "value:" line, each preceded by a newline, so an
        // empty map gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (String key : map.keySet()) {
            builder.append("\nkey: ")
                    .append(key)
                    .append("\nvalue: ")
                    .append(map.get(key));
        }
        return builder.toString();
    }
}
