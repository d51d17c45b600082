// Stand-in for Blaze3D's NativeImage: an image decoded from PNG bytes.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) {
        this.image = image;
    }

    /** read */
    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Not an image");
        return new NativeImage(image);
    }

    /** getWidth */
    public int m_84982_() { return image.getWidth(); }

    /** getHeight */
    public int m_85084_() { return image.getHeight(); }

    /** The decoded pixels. */
    public BufferedImage image() { return image; }

    /**
     * Closing does nothing here; the game's NativeImage frees its native pixel memory on close.
     */
    @Override
    public void close() {
    }
}
