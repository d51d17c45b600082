/*
 * Wraps another vertex consumer and forwards each overridden call to it, changing only the
 * four-int color call m_6122_. That call replaces the incoming RGB with the tint's channels and
 * keeps the incoming alpha. Chaining methods return this wrapper rather than the delegate, so
 * later chained calls still pass through the recoloring.
 */
package dev.lantadex.client;

import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * Wraps a {@link VertexConsumer} and forces RGB to {@code tintArgb} while preserving incoming alpha.
 */
public final class ForgeScentVisionFlatColorVertexConsumer implements VertexConsumer {
	private final VertexConsumer delegate;
	private final int red;
	private final int green;
	private final int blue;

	public ForgeScentVisionFlatColorVertexConsumer(VertexConsumer delegate, int tintArgb) {
		this.delegate = delegate;
		// Only the low 24 bits of the tint are used, so its alpha byte is dropped; for example,
		// 0xFF33AA55 gives red 0x33, green 0xAA and blue 0x55.
		red = (tintArgb >> 16) & 0xFF;
		green = (tintArgb >> 8) & 0xFF;
		blue = tintArgb & 0xFF;
	}

	@Override
	public VertexConsumer m_5483_(double x, double y, double z) {
		delegate.m_5483_(x, y, z);
		// Returning the wrapper instead of the delegate's result keeps a chained color call on
		// this class.
		return this;
	}

	@Override
	public VertexConsumer m_6122_(int r, int g, int b, int a) {
		// A zero or negative alpha sends all-zero color instead of the tint, so a negative alpha
		// never reaches the delegate.
		if (a <= 0) {
			delegate.m_6122_(0, 0, 0, 0);
			return this;
		}
		delegate.m_6122_(red, green, blue, a);
		return this;
	}

	@Override
	public VertexConsumer m_7421_(float u, float v) {
		delegate.m_7421_(u, v);
		return this;
	}

	@Override
	public VertexConsumer m_7122_(int u, int v) {
		delegate.m_7122_(u, v);
		return this;
	}

	@Override
	public VertexConsumer m_7120_(int u, int v) {
		delegate.m_7120_(u, v);
		return this;
	}

	@Override
	public VertexConsumer m_5601_(float x, float y, float z) {
		delegate.m_5601_(x, y, z);
		return this;
	}

	@Override
	public void m_5752_() {
		delegate.m_5752_();
	}

	@Override
	public void m_7404_(int r, int g, int b, int a) {
		delegate.m_7404_(r, g, b, a);
	}

	@Override
	public void m_141991_() {
		delegate.m_141991_();
	}
}
