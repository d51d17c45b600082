// Stand-in for Blaze3D's PoseStack: the render transform, which nothing here reads.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
