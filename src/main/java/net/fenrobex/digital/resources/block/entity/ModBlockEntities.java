/*
 * Registers one block entity type, built from SimulatorBlockBlockEntity's constructor and tied to
 * the simulator block. The block compares against this type when it hands out its ticker.
 */
package net.fenrobex.digital.resources.block.entity;

import net.fenrobex.digital.resources.block.ModBlocks;
import net.fenrobex.digital.resources.block.entity.custom.SimulatorBlockBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "digital_resources");

    /**
     * The supplier calls ModBlocks.SIMULATOR_BLOCK.get(), so it needs the block registry to have
     * fired first. The data-fixer type passed to m_58966_ is null.
     */
    public static final RegistryObject<BlockEntityType<SimulatorBlockBlockEntity>> SIMULATOR_BLOCK_ENTITY = BLOCK_ENTITIES.register("simulator_block_entity",
            () -> BlockEntityType.Builder.m_155273_(SimulatorBlockBlockEntity::new, ModBlocks.SIMULATOR_BLOCK.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
