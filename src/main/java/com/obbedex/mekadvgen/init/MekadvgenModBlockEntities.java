/*
 * Registers the block entity types of the turbine and the fission reactor, each bound to its block
 * and to its block entity constructor.
 */
package com.obbedex.mekadvgen.init;

import com.obbedex.mekadvgen.block.entity.AdvancedFissionReactorBlockEntity;
import com.obbedex.mekadvgen.block.entity.AdvancedTurbineBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MekadvgenModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "mekadvgen");
	public static final RegistryObject<BlockEntityType<?>> ADVANCED_TURBINE = register("advanced_turbine", MekadvgenModBlocks.ADVANCED_TURBINE, AdvancedTurbineBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ADVANCED_FISSION_REACTOR = register("advanced_fission_reactor", MekadvgenModBlocks.ADVANCED_FISSION_REACTOR, AdvancedFissionReactorBlockEntity::new);

	/**
	 * The type is built inside the supplier, so block.get() runs only when the block entity type
	 * event fires; blocks must be registered by then, which the example ensures by posting the
	 * block event first.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
