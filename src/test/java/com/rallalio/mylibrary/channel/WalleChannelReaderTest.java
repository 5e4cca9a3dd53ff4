/*
 * The install channel read from the APK signing block: the channel pair gives its "channel"; a
 * block without that pair, a zip without a block and a missing file give "".
 */
package com.rallalio.mylibrary.channel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalleChannelReaderTest {
    public static final int CHANNEL_ID = 0x71777777;

    /** A zip's end: 4 bytes, a signing block with one id-value pair, an empty central directory, the EOCD. */
    public static File apk(File file, int id, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        long size = 12 + bytes.length + 24;
        ByteBuffer apk = ByteBuffer.allocate(12 + (int) size + 22).order(ByteOrder.LITTLE_ENDIAN);
        apk.putInt(0).putLong(size).putLong(4 + bytes.length).putInt(id).put(bytes).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        int centralDirectory = apk.position();
        apk.putInt(0x06054b50).putLong(0).putInt(0).putInt(centralDirectory).putShort((short) 0);
        Files.write(file.toPath(), apk.array());
        return file;
    }

    @Test
    public void channelComesFromItsPairElseEmpty() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getCacheDir();
        assertEquals("oppo", channel(app, apk(new File(dir, "oppo.apk"), CHANNEL_ID, "{\"channel\":\"oppo\"}")));
        assertEquals("", channel(app, apk(new File(dir, "other.apk"), 0x7109871a, "{\"channel\":\"oppo\"}")));
        File zip = new File(dir, "plain.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[64]);
        }
        assertEquals("", channel(app, zip));
        assertEquals("", channel(app, new File(dir, "missing.apk")));
    }

    private static String channel(Application app, File apk) {
        app.getApplicationInfo().sourceDir = apk.getPath();
        return WalleChannelReader.getChannel(app);
    }
}
