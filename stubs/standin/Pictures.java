/*
 * Part of the stand-in backend (see StandInServer): the pictures behind the addresses that both
 * halves' answers hand out (adverts, site photos, goods, icons, banners, avatars, post pictures).
 * An uploaded picture is kept and answered as its own bytes; every other picture address answers
 * one small plain placeholder PNG, a light blue rectangle made here in code.
 */
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class Pictures {

    /** Uploads by the path of their address. */
    private static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    private static final byte[] PLACEHOLDER = placeholder();

    private Pictures() {
    }

    /** Answers every path below each prefix (ending in "/") with its upload, else the placeholder. */
    public static void serve(StandInServer server, String... prefixes) {
        for (String prefix : prefixes) {
            server.on(prefix, call -> UPLOADS.getOrDefault(call.path, PLACEHOLDER));
        }
    }

    /** Keeps an upload under its address (a URL or a path below a served prefix); returns the address. */
    public static String keep(String address, byte[] picture) {
        UPLOADS.put(URI.create(address).getPath(), picture);
        return address;
    }

    private static byte[] placeholder() {
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        int blue = new Color(0x9E, 0xC5, 0xE8).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, blue);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
