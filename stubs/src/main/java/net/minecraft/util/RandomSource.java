// Stand-in for Minecraft's RandomSource, which block ticks receive; the mod draws nothing from it.
package net.minecraft.util;

public interface RandomSource {
}
