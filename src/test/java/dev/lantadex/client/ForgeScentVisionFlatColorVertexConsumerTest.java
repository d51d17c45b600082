/*
 * Checks that ForgeScentVisionFlatColorVertexConsumer wraps another VertexConsumer and passes
 * every call through unchanged except the colour. A Recorder stands in as the wrapped consumer and
 * logs each call it gets as a string. The final list therefore shows both the order and the
 * arguments that reached it.
 */
package dev.lantadex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ForgeScentVisionFlatColorVertexConsumerTest {
    /** Records each call it gets. */
    private static final class Recorder implements VertexConsumer {
        final List<String> calls = new ArrayList<>();

        private VertexConsumer log(String call) {
            calls.add(call);
            return this;
        }

        public VertexConsumer m_5483_(double x, double y, double z) { return log("vertex " + x + " " + y + " " + z); }
        public VertexConsumer m_6122_(int r, int g, int b, int a) { return log("color " + r + " " + g + " " + b + " " + a); }
        public VertexConsumer m_7421_(float u, float v) { return log("uv " + u + " " + v); }
        public VertexConsumer m_7122_(int u, int v) { return log("overlay " + u + " " + v); }
        public VertexConsumer m_7120_(int u, int v) { return log("uv2 " + u + " " + v); }
        public VertexConsumer m_5601_(float x, float y, float z) { return log("normal " + x + " " + y + " " + z); }
        public void m_5752_() { log("end"); }
        public void m_7404_(int r, int g, int b, int a) { log("default " + r + " " + g + " " + b + " " + a); }
        public void m_141991_() { log("unset"); }
    }

    @Test
    void colourIsTheTintWithAlphaKept() {
        Recorder recorder = new Recorder();
        // The tint 0x80FF8000 reads as ARGB: alpha 0x80 (128), red 255, green 128, blue 0.
        VertexConsumer tinted = new ForgeScentVisionFlatColorVertexConsumer(recorder, 0x80FF8000);
        // Calls return the wrapper, not the wrapped consumer, so later calls in a chain still go
        // through the tint.
        assertSame(tinted, tinted.m_5483_(1, 2, 3).m_6122_(10, 20, 30, 128));
        // Colour 10,20,30,128 was recorded as 255 128 0 128, so the incoming RGB is replaced by
        // the tint. This call, with alpha 0, is recorded as 0 0 0 0 rather than the tint's colour.
        tinted.m_6122_(10, 20, 30, 0);
        tinted.m_7421_(0.5f, 0.25f).m_7122_(1, 2).m_7120_(3, 4).m_5601_(0, 1, 0);
        tinted.m_5752_();
        tinted.m_7404_(1, 2, 3, 4);
        tinted.m_141991_();
        // Every call other than colour reaches the recorder with its arguments as given, including
        // the three calls that return nothing.
        assertEquals(List.of("vertex 1.0 2.0 3.0", "color 255 128 0 128", "color 0 0 0 0", "uv 0.5 0.25", "overlay 1 2",
                "uv2 3 4", "normal 0.0 1.0 0.0", "end", "default 1 2 3 4", "unset"), recorder.calls);
    }
}
