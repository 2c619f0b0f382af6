/*
 * Declares the simulator block in the mod's block register, built with one fixed material. Its
 * BlockItem goes into the item register that ModItems owns. That item brings the mod's item count
 * to the 34 the test checks.
 */
package net.fenrobex.digital.resources.block;

import net.fenrobex.digital.resources.block.custom.SimulatorBlock;
import net.fenrobex.digital.resources.item.ModItems;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "digital_resources");

    public static final RegistryObject<Block> SIMULATOR_BLOCK = BLOCKS.register("simulator_block",
            () -> new SimulatorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_)));

    /**
     * The supplier calls SIMULATOR_BLOCK.get(), so it can only run after the block registry has
     * fired. Blocks are registered before items.
     */
    public static final RegistryObject<Item> SIMULATOR_BLOCK_ITEM = ModItems.ITEMS.register("simulator_block",
            () -> new BlockItem(SIMULATOR_BLOCK.get(), new Item.Properties()));

    /**
     * Only the block register goes on the bus here. The block item rides on ModItems.ITEMS, which
     * ModItems.register hands over.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
