/*
 * Vertices are rebuilt on each draw from the region size times the current scale, as a four-point
 * triangle strip. Texture coordinates are fixed at construction in the matching corner order: top
 * left, top right, bottom left, bottom right. Because of this, a later Texture.resize does not
 * change an existing sprite.
 */
package com.obvitro.olmec.media.flump.ui;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad of the texture's region as it was when the sprite was made, drawn at the
 * current matrix with its top-left corner at the origin, in the current colour's alpha.
 */
public class Sprite {

    private final Texture texture;
    private final float width;
    private final float height;
    private final FloatBuffer textureCoordinates;
    private float scaleX = 1f;
    private float scaleY = 1f;

    public Sprite(Texture texture) {
        this.texture = texture;
        this.width = texture.regionWidth();
        this.height = texture.regionHeight();
        this.textureCoordinates = floatBuffer(texture.regionTextureCoordinates());
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void draw(GL10 gl) {
        // For example, a 64x32 region at scaleX 0.5 and scaleY 2 gives a 32x64 quad.
        float right = width * scaleX;
        float bottom = height * scaleY;
        FloatBuffer vertices = floatBuffer(new float[]{0, 0, right, 0, 0, bottom, right, bottom});

        gl.glEnable(GL10.GL_TEXTURE_2D);
        texture.bind(gl);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureCoordinates);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // A direct buffer in native byte order, 4 bytes per float, as GL10 pointer calls expect.
        // The position is reset to 0 so that GL reads from the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}
