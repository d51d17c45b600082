/*
 * Loads a numbered sequence of PNG frames for an ability preview through the client's resource
 * manager. Each frame is recorded as its texture id plus pixel width and height. Scanning stops at
 * the first missing or unreadable frame, so only a gap-free run starting at frame_00 is returned.
 */
package dev.lantadex.client.ability;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public final class AbilityPreviewFrames {
	/**
	 * Caps the scan at frame_00 through frame_63.
	 */
	private static final int MAX_FRAMES = 64;

	public record Frame(ResourceLocation texture, int width, int height) {}

	private AbilityPreviewFrames() {}

	/**
	 * Reads frame_00.png, frame_01.png and so on under textures/<folder>/ in the lantadex
	 * namespace; a null or blank folder, or no client instance, gives an empty list.
	 */
	public static List<Frame> load(String previewFolder) {
		if (previewFolder == null || previewFolder.isBlank()) {
			return List.of();
		}
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null) {
			return List.of();
		}
		ResourceManager resources = mc.m_91098_();
		List<Frame> frames = new ArrayList<>();
		for (int i = 0; i < MAX_FRAMES; i++) {
			String path = String.format("textures/%s/frame_%02d.png", previewFolder, i);
			ResourceLocation id = new ResourceLocation("lantadex", path);
			Optional<Resource> res = resources.m_213713_(id);
			// If frame_02 is absent, only frames 00 and 01 are returned, even when frame_03
			// exists.
			if (res.isEmpty()) {
				break;
			}
			// The image is decoded only to read its size, and try-with-resources closes both the
			// stream and the image.
			try (var in = res.get().m_215507_(); var image = NativeImage.m_85058_(in)) {
				frames.add(new Frame(id, image.m_84982_(), image.m_85084_()));
			} catch (IOException e) {
				// A read failure ends the sequence instead of skipping the frame, so the list
				// stays contiguous.
				break;
			}
		}
		// Returns an unmodifiable copy.
		return List.copyOf(frames);
	}
}
