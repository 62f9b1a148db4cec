package com.lorsaria.photorecovery;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Real JPEG and PNG files for the tests' phone storage.
 */
final class Images {

    private Images() {
    }

    /**
     * An image of noise, width x height pixels, in the format of the name's extension.
     */
    static File write(File dir, String name, int width, int height, long lastModified) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(dir, name);
        try {
            dir.mkdirs();
            ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1).replace("jpg", "jpeg"), file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        file.setLastModified(lastModified);
        return file;
    }
}
