/*
 * Item for a flump animation button, always typed FLUMP. The constructor derives optional remote
 * and local image specs from the animation's image info once, converting the first asset of each
 * image into a NickImageSpec. Later reads return those stored values. Equality and hash use only
 * the animation id, so two items with the same id but different images compare equal.
 */
package com.obvitro.blue.ui.contentblocks.items;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;

import java.util.List;

public class FlumpContentBlockItem extends ContentBlockItem {

    private final String animationId;
    private final FlumpAnimation.ImageInfo imageInfo;
    private final Optional<NickImageSpec> buttonRemoteImageSpec;
    private final Optional<NickImageSpec> buttonLocalImageSpec;

    public FlumpContentBlockItem(String animationId, FlumpAnimation.ImageInfo imageInfo) {
        super(BaseContentBlockItemType.FLUMP);
        this.animationId = Preconditions.checkNotNull(animationId);
        this.imageInfo = Preconditions.checkNotNull(imageInfo);
        // These helpers read imageInfo, so they must run after it is assigned.
        this.buttonRemoteImageSpec = getRemoteImageSpec();
        this.buttonLocalImageSpec = getLocalImageSpec();
    }

    /**
     * Returns absent when there is no remote image or when it has no assets, because the converter
     * then returns null.
     */
    private Optional<NickImageSpec> getRemoteImageSpec() {
        NickImageSpec remoteImage = null;
        if (imageInfo.getRemoteImage().isPresent()) {
            remoteImage = convertFlumpAnimationImageToImageSpec(imageInfo.getRemoteImage().get());
        }
        return Optional.fromNullable(remoteImage);
    }

    private Optional<NickImageSpec> getLocalImageSpec() {
        NickImageSpec localImage = null;
        if (imageInfo.getLocalImage().isPresent()) {
            localImage = convertFlumpAnimationImageToImageSpec(imageInfo.getLocalImage().get());
        }
        return Optional.fromNullable(localImage);
    }

    @Override
    public void accept(ContentBlockItemVisitor visitor) {
        visitor.visit(this);
    }

    public String getAnimationId() {
        return animationId;
    }

    public Optional<NickImageSpec> getButtonRemoteImageSpec() {
        return buttonRemoteImageSpec;
    }

    public Optional<NickImageSpec> getButtonLocalImageSpec() {
        return buttonLocalImageSpec;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass keeps instances of any subclass from equalling this class.
        if (o == null || getClass() != o.getClass()) return false;

        FlumpContentBlockItem flumpItem = (FlumpContentBlockItem) o;

        return animationId.equals(flumpItem.animationId);
    }

    @Override
    public int hashCode() {
        return animationId.hashCode();
    }

    /**
     * Returns null for a null or empty asset list. Only the first asset is read: with assets of
     * 100x50 and 200x100, the spec gets the first asset's path, width 100, height 50 and that
     * asset's ratio.
     */
    private NickImageSpec convertFlumpAnimationImageToImageSpec(FlumpAnimation.Image image) {
        NickImageSpec imageSpec = null;
        List<FlumpAnimation.Asset> assets = image.getAssets();
        if (assets != null && !assets.isEmpty()) {
            // The basic image information is taken from the first asset.
            FlumpAnimation.Asset asset = assets.get(0);
            imageSpec = NickImageSpec.builder()
                .path(asset.getPath())
                .width(asset.getWidth())
                .height(asset.getHeight())
                .aspectRatio(NickImageAspectRatio.find(asset.getAspectRatio()))
                .build();
        }
        return imageSpec;
    }
}
