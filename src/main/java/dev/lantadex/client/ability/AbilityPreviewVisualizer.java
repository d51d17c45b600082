/*
 * Animates an ability preview by looping over frames loaded for a folder and drawing the current
 * frame scaled to fit a bordered box. setPreviewFolder must be called before tick or render can
 * show anything, because the list starts empty. tick advances the shared frame index, and render
 * reads it.
 */
package dev.lantadex.client.ability;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

/**
 * Client-side animated preview for abilities.
 */
public final class AbilityPreviewVisualizer {
	/**
	 * 20 / FPS gives 2, so the frame advances on every second tick() call.
	 */
	private static final int FPS = 10;
	private List<AbilityPreviewFrames.Frame> frames = List.of();
	private int frameIndex;
	private int tickCounter;
	private String previewFolder = "";

	public void setPreviewFolder(String folder) {
		if (folder == null) {
			// Null is treated as an empty folder, which loads no frames.
			folder = "";
		}
		// Setting the same folder again skips the reload and keeps the current animation position.
		if (folder.equals(previewFolder)) {
			return;
		}
		previewFolder = folder;
		frames = AbilityPreviewFrames.load(folder);
		frameIndex = 0;
		tickCounter = 0;
	}

	public void tick() {
		if (frames.isEmpty()) {
			return;
		}
		tickCounter++;
		// Math.max stops a result of zero if FPS exceeds 20.
		if (tickCounter >= Math.max(1, 20 / FPS)) {
			tickCounter = 0;
			// Wraps back to frame 0 after the last frame.
			frameIndex = (frameIndex + 1) % frames.size();
		}
	}

	public void render(GuiGraphics graphics, Font font, int x, int y, int w, int h) {
		graphics.m_280509_(x, y, x + w, y + h, 0xFF0A1018);
		graphics.m_280509_(x, y, x + w, y + 1, 0xFF3A5A80);
		graphics.m_280509_(x, y + h - 1, x + w, y + h, 0xFF1A2A40);

		if (frames.isEmpty()) {
			Component missing = Component.m_237115_("gui.lantadex.abilities.preview.missing");
			graphics.m_280653_(font, missing, x + w / 2, y + h / 2 - 4, 0xFF9DB7D8);
			return;
		}

		// The clamp keeps the index inside the current list.
		AbilityPreviewFrames.Frame frame = frames.get(Mth.m_14045_(frameIndex, 0, frames.size() - 1));
		int innerX = x + 2;
		int innerY = y + 2;
		// Insets by 2 pixels per side and never goes below 1, which also keeps the division below
		// safe.
		int innerW = Math.max(1, w - 4);
		int innerH = Math.max(1, h - 4);
		int texW = Math.max(1, frame.width());
		int texH = Math.max(1, frame.height());
		// Scales by the tighter axis to keep the aspect ratio: a 64x32 texture in a 96x60 inner
		// box gets scale 1.5, drawing at 96x48 with drawY 6 below innerY.
		float scale = Math.min((float) innerW / texW, (float) innerH / texH);
		int drawW = Math.max(1, Math.round(texW * scale));
		int drawH = Math.max(1, Math.round(texH * scale));
		int drawX = innerX + (innerW - drawW) / 2;
		int drawY = innerY + (innerH - drawH) / 2;

		graphics.m_280588_(innerX, innerY, innerX + innerW, innerY + innerH);
		graphics.m_280411_(frame.texture(), drawX, drawY, drawW, drawH, 0f, 0f, texW, texH, texW, texH);
		graphics.m_280618_();
	}

	/**
	 * Reports whether the current folder produced any frames.
	 */
	public boolean hasFrames() {
		return !frames.isEmpty();
	}
}
