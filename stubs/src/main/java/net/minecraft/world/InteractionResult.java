// Stand-in for Minecraft's InteractionResult: how a use of an item ended.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, PASS
}
