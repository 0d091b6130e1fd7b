/*
 * Returns the namespace part of an item's registry key, the text before the first colon, e.g.
 * mekanismgenerators from mekanismgenerators:reactor_glass.
 */
package com.obbedex.mekadvgen.procedures;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GetModIDProcedure  {
    public static String execute(ItemStack get_item) {
        String registryID = "";
        registryID = ForgeRegistries.ITEMS.getKey(get_item.m_41720_()).toString();
        return registryID.substring(0, registryID.indexOf(":", 0));
    }
}
