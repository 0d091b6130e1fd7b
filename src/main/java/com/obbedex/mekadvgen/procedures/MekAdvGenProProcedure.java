/*
 * Always returns InteractionResult.SUCCESS, taking no input and changing nothing.
 */
package com.obbedex.mekadvgen.procedures;

import net.minecraft.world.InteractionResult;

public class MekAdvGenProProcedure {
	public static InteractionResult execute() {
		return InteractionResult.SUCCESS;
	}
}
