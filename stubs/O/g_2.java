// Stand-in for CameraX's ImageUtil: S encodes a YUV_420_888 image's crop to JPEG (by the JDK's encoder); i logs at debug level.
package O;

import android.graphics.Rect;
import android.util.Log;

import core.ImageProxy;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public final class g_2 {
    /**
     * Planes are taken as rows without padding; chroma samples may be packed or interleaved.
     * The framework's YuvImage does not encode on the JVM, so the JDK's JPEG writer does.
     */
    public static byte[] S(ImageProxy image, Rect crop, int quality, int rotationDegrees) throws U.b_2 {
        // rotationDegrees is unused here; CameraX writes it into the JPEG's Exif orientation.
        int w = image.getWidth();
        ImageProxy.Plane[] planes = image.c();
        ByteBuffer y = planes[0].c();
        ByteBuffer u = planes[1].c();
        ByteBuffer v = planes[2].c();
        int step = u.capacity() >= w * image.getHeight() / 2 - 1 ? 2 : 1;
        BufferedImage rgb = new BufferedImage(crop.width(), crop.height(), BufferedImage.TYPE_INT_RGB);
        for (int row = crop.top; row < crop.bottom; row++) {
            for (int col = crop.left; col < crop.right; col++) {
                int c = (row / 2 * (w / 2) + col / 2) * step;
                float l = y.get(row * w + col) & 0xff;
                int cb = (u.get(c) & 0xff) - 128;
                int cr = (v.get(c) & 0xff) - 128;
                rgb.setRGB(col - crop.left, row - crop.top, clamp(l + 1.402f * cr) << 16
                        | clamp(l - 0.344f * cb - 0.714f * cr) << 8 | clamp(l + 1.772f * cb));
            }
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(quality / 100f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.write(null, new IIOImage(rgb, null, null), param);
        } catch (IOException e) {
            throw new U.b_2(e.toString());
        } finally {
            writer.dispose();
        }
        return out.toByteArray();
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    public static void i(String tag, String message) {
        Log.d(tag, message);
    }
}
