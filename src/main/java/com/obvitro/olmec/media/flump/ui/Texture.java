package com.obvitro.olmec.media.flump.ui;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL texture of a bitmap's size, and the region of it that the next Sprite draws. The region
 * starts as the whole texture; resize() selects an atlas sub-rectangle (in pixels), drawn at its
 * size divided by the scale factor.
 */
public class Texture {

    private final int width;
    private final int height;
    private final float scaleFactor;
    private int textureId;

    private int regionLeft;
    private int regionTop;
    private int regionRight;
    private int regionBottom;
    private float regionScaleFactor;

    public Texture(int width, int height, float scaleFactor) {
        this.width = width;
        this.height = height;
        this.scaleFactor = scaleFactor;
        resize(0, 0, width, height, scaleFactor);
    }

    /**
     * Creates the GL texture and sets its filters; the caller binds it and loads the pixels.
     */
    public void upload(GL10 gl) {
        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        textureId = ids[0];
        bind(gl);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
    }

    public void bind(GL10 gl) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void unload(GL10 gl) {
        if (textureId != 0) {
            gl.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }

    public int getTextureWidth() {
        return width;
    }

    public int getTextureHeight() {
        return height;
    }

    public void resize(int left, int top, int right, int bottom, float scaleFactor) {
        regionLeft = left;
        regionTop = top;
        regionRight = right;
        regionBottom = bottom;
        regionScaleFactor = scaleFactor;
    }

    float[] regionTextureCoordinates() {
        float u0 = (float) regionLeft / width;
        float v0 = (float) regionTop / height;
        float u1 = (float) regionRight / width;
        float v1 = (float) regionBottom / height;
        return new float[]{u0, v0, u1, v0, u0, v1, u1, v1};
    }

    float regionWidth() {
        return (regionRight - regionLeft) / regionScaleFactor;
    }

    float regionHeight() {
        return (regionBottom - regionTop) / regionScaleFactor;
    }

    @Override
    public String toString() {
        return "Texture{id=" + textureId + ", " + width + "x" + height + ", scale=" + scaleFactor + "}";
    }
}
