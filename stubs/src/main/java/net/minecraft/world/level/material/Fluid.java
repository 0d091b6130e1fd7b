// Stand-in for Minecraft's Fluid. A vanilla fluid here has no bucket of its own and answers air, as the empty fluid does.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Fluid {
	public Item m_6859_() {
		return Items.f_41852_;
	}
}
