/*
 * Runs a four-slot machine block entity that, on each tick, looks up a SimulatorBlockRecipe from
 * its inventory, advances a progress counter and writes the recipe result into slot 2 once the
 * counter passes maxProgress. Slot 0 takes card items. Slots 1 and 3 take upgrade items whose
 * m_41613_ values scale the per-tick speed and the amount produced. The static tick method drives
 * hasRecipe and craftItem, and both copy the handler into a SimpleContainer for the recipe query.
 * The menu sees progress and maxProgress through the shared ContainerData, and other code reaches
 * the inventory through the item handler capability.
 */
package net.fenrobex.digital.resources.block.entity.custom;

import java.util.Optional;

import javax.annotation.Nonnull;

import net.fenrobex.digital.resources.block.custom.SimulatorBlock;
import net.fenrobex.digital.resources.block.entity.ModBlockEntities;
import net.fenrobex.digital.resources.item.ModItems;
import net.fenrobex.digital.resources.recipe.SimulatorBlockRecipe;
import net.fenrobex.digital.resources.screen.SimulatorBlockMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SimulatorBlockBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * The slot layout is 0 for the card, 1 and 3 for upgrades, and 2 for output. Every content
     * change calls m_6596_ on the enclosing entity.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // Slot 2 has no case and falls through to false, so insertions checked here are
            // refused for the output slot. Any index outside 0 to 3 is refused as well.
            switch (slot) {
                case 1 -> {
                    if (stack.m_41720_() == ModItems.SPEED_UPGRADE.get()) return true;
                    if (stack.m_41720_() == ModItems.QUANTITY_UPGRADE.get()) return true;
                    return false;
                }
                case 0 -> {
                    // A stack is accepted only when its m_41720_() is the same object as one of
                    // the listed card items. A new card item must be added to this chain before it
                    // can be inserted.
                    return stack.m_41720_() == ModItems.ALUMINUM_CARD.get() ||stack.m_41720_() == ModItems.AMETHYST_CARD.get() ||
                            stack.m_41720_() == ModItems.ANDESITE_ALLOY_CARD.get() ||
                            stack.m_41720_() == ModItems.BRASS_CARD.get() || stack.m_41720_() == ModItems.BRONZE_CARD.get() ||
                            stack.m_41720_() == ModItems.CHORUS_CARD.get() || stack.m_41720_() == ModItems.CLAY_CARD.get() ||
                            stack.m_41720_() == ModItems.COAL_CARD.get() || stack.m_41720_() == ModItems.CONSTANTAN_CARD.get() ||
                            stack.m_41720_() == ModItems.COPPER_CARD.get() || stack.m_41720_() == ModItems.DIAMOND_CARD.get() ||
                            stack.m_41720_() == ModItems.ELECTRUM_CARD.get() || stack.m_41720_() == ModItems.EMERALD_CARD.get() ||
                            stack.m_41720_() == ModItems.GLOWSTONE_CARD.get() || stack.m_41720_() == ModItems.GOLD_CARD.get() ||
                            stack.m_41720_() == ModItems.IRON_CARD.get() || stack.m_41720_() == ModItems.LAPIS_CARD.get() ||
                            stack.m_41720_() == ModItems.LEAD_CARD.get() || stack.m_41720_() == ModItems.NETHER_BRICK_CARD.get() ||
                            stack.m_41720_() == ModItems.NETHERITE_CARD.get() || stack.m_41720_() == ModItems.NETHER_WART_CARD.get() ||
                            stack.m_41720_() == ModItems.NICKEL_CARD.get() || stack.m_41720_() == ModItems.OSMIUM_CARD.get() ||
                            stack.m_41720_() == ModItems.PLATINUM_CARD.get() || stack.m_41720_() == ModItems.QUARTZ_CARD.get() ||
                            stack.m_41720_() == ModItems.REDSTONE_CARD.get() || stack.m_41720_() == ModItems.SILVER_CARD.get() ||
                            stack.m_41720_() == ModItems.STEEL_CARD.get() || stack.m_41720_() == ModItems.TIN_CARD.get() ||
                            stack.m_41720_() == ModItems.URANIUM_CARD.get() || stack.m_41720_() == ModItems.ZINC_CARD.get();
                }
                // The rule matches slot 1, so either upgrade can go in either upgrade slot.
                case 3 -> {
                    if (stack.m_41720_() == ModItems.SPEED_UPGRADE.get()) return true;
                    if (stack.m_41720_() == ModItems.QUANTITY_UPGRADE.get()) return true;
                    return false;
                }
            }
            return false;
        }
    };

    /**
     * This stays empty until onLoad runs, so capability requests made before then get an empty
     * optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    /**
     * progress grows by speed on each working tick. speed is recomputed every tick. maxProgress
     * starts at 2400 and changes only through data.
     */
    private int progress = 0;
    private int speed = 1;
    private int maxProgress = 2400;

    public SimulatorBlockBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.SIMULATOR_BLOCK_ENTITY.get(), pPos, pBlockState);
        // Index 0 maps to progress and index 1 to maxProgress. The menu reads and writes these
        // fields through this object.
        this.data = new ContainerData() {
            public int m_6413_(int pIndex) {
                switch (pIndex) {
                    case 0:
                        return SimulatorBlockBlockEntity.this.progress;
                    case 1:
                        return SimulatorBlockBlockEntity.this.maxProgress;
                    default:
                        // Unknown indices read as 0.
                        return 0;
                }
            }

            // Writes to unknown indices are ignored.
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0:
                        SimulatorBlockBlockEntity.this.progress = pValue;
                        break;
                    case 1:
                        SimulatorBlockBlockEntity.this.maxProgress = pValue;
                        break;
                }
            }

            public int m_6499_() {
                // This must match the number of indices handled by the two methods above.
                return 2;
            }
        };
    }

    @Override
    public Component m_5446_() {
        // The title is a single space.
        return new TextComponent(" ");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // Passing this.data lets the menu read progress and maxProgress straight from this
        // entity's fields.
        return new SimulatorBlockMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    @Override
    public <T> @NotNull LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The side is ignored, so every direction gets the same handler with all four slots,
        // output included.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The supplier wraps the single itemHandler instance, so every capability user shares its
        // contents.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // This marks the optional invalid so its holders stop using the handler. A later onLoad
        // replaces it with a new one.
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // These keys must match the ones read in m_142466_. speed and maxProgress are not stored,
        // so after a load speed is recomputed on the next working tick and maxProgress returns to
        // 2400.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("simulator_block.progress", progress);

        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("simulator_block.progress");
    }

    public void drops() {
        // The stacks are copied slot by slot into a SimpleContainer of the same size, which is
        // then passed to Containers.m_19002_ with the f_58857_ and f_58858_ fields.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, SimulatorBlockBlockEntity pBlockEntity) {
        if(hasRecipe(pBlockEntity)) {
            // WORKING is set to true on every working tick with flag 3, even when it is already
            // true.
            pLevel.m_7731_(pPos, pState.m_61124_(SimulatorBlock.WORKING, true), 3);
            // Speed is twice the summed m_41613_ values of the speed upgrades in slots 1 and 3.
            // With 3 in slot 1 and 2 in slot 3 it is (3+2)*2 = 10, and with no speed upgrade it is
            // 1. A quantity upgrade adds nothing to speed.
            if(pBlockEntity.itemHandler.getStackInSlot(1).m_41720_() == ModItems.SPEED_UPGRADE.get() && pBlockEntity.itemHandler.getStackInSlot(3).m_41720_() == ModItems.SPEED_UPGRADE.get()) {
                pBlockEntity.speed = (pBlockEntity.itemHandler.getStackInSlot(1).m_41613_() + pBlockEntity.itemHandler.getStackInSlot(3).m_41613_()) * 2;
            } else if(pBlockEntity.itemHandler.getStackInSlot(1).m_41720_() == ModItems.SPEED_UPGRADE.get()) {
                pBlockEntity.speed = pBlockEntity.itemHandler.getStackInSlot(1).m_41613_() * 2;
            } else if (pBlockEntity.itemHandler.getStackInSlot(3).m_41720_() == ModItems.SPEED_UPGRADE.get()) {
                pBlockEntity.speed = pBlockEntity.itemHandler.getStackInSlot(3).m_41613_() * 2;
            } else {
                pBlockEntity.speed = 1;
            }
            pBlockEntity.progress += pBlockEntity.speed;
            m_155232_(pLevel, pPos, pState);
            // The test is strictly greater. At speed 1, crafting happens on tick 2401. At speed
            // 10, it happens on tick 241, when progress reaches 2410.
            if (pBlockEntity.progress > pBlockEntity.maxProgress) {
                craftItem(pBlockEntity);
            }
        } else {
            // Any tick without a matching recipe or room in slot 2 clears WORKING and resets
            // progress to 0, so removing the card mid-run restarts the count.
            pLevel.m_7731_(pPos, pState.m_61124_(SimulatorBlock.WORKING, false), 3);
            pBlockEntity.resetProgress();
            m_155232_(pLevel, pPos, pState);
        }
    }

    /**
     * hasRecipe needs a recipe match for the four copied slots. Slot 2's m_41741_ must exceed its
     * m_41613_, and slot 2 must hold the result's m_41720_ or report m_41619_ as true.
     */
    private static boolean hasRecipe(SimulatorBlockBlockEntity entity) {
        Level level = entity.f_58857_;
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for(int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }

        Optional<SimulatorBlockRecipe> match = level.m_7465_().m_44015_(SimulatorBlockRecipe.Type.INSTANCE, inventory, level);

        return !match.isEmpty() && (canInsertAmountIntoOutputSlot(inventory) && canInsertItemIntoOutputSlot(inventory, match.get().m_8043_()));
    }

    /**
     * craftItem repeats the recipe lookup, then replaces slot 2 with a new stack of the result
     * item. Only slot 2 is written, and progress is reset in every matched branch.
     */
    private static void craftItem(SimulatorBlockBlockEntity entity) {
        Level level = entity.f_58857_;
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for(int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }

        Optional<SimulatorBlockRecipe> match = level.m_7465_().m_44015_(SimulatorBlockRecipe.Type.INSTANCE, inventory, level);

        if(!match.isEmpty()) {
            // When both upgrade slots hold quantity upgrades, only the larger m_41613_ counts,
            // with ties taking slot 1, whereas speed sums both. With 4 and 2, and 5 already in
            // slot 2, the new amount is min(5 + 4*2, result's m_41741_).
            if(entity.itemHandler.getStackInSlot(3).m_41720_() == ModItems.QUANTITY_UPGRADE.get() && entity.itemHandler.getStackInSlot(1).m_41720_() == ModItems.QUANTITY_UPGRADE.get()) {
                if(entity.itemHandler.getStackInSlot(1).m_41613_() >= entity.itemHandler.getStackInSlot(3).m_41613_()) {
                    entity.itemHandler.setStackInSlot(2, new ItemStack(match.get().m_8043_().m_41720_(),
                            Math.min(entity.itemHandler.getStackInSlot(2).m_41613_() + entity.itemHandler.getStackInSlot(1).m_41613_() * 2, match.get().m_8043_().m_41741_())));
                    entity.resetProgress();
                } else {
                    entity.itemHandler.setStackInSlot(2, new ItemStack(match.get().m_8043_().m_41720_(),
                            Math.min(entity.itemHandler.getStackInSlot(2).m_41613_() + entity.itemHandler.getStackInSlot(3).m_41613_() * 2, match.get().m_8043_().m_41741_())));
                    entity.resetProgress();
                }
            } else if(entity.itemHandler.getStackInSlot(1).m_41720_() == ModItems.QUANTITY_UPGRADE.get()) {
                entity.itemHandler.setStackInSlot(2, new ItemStack(match.get().m_8043_().m_41720_(),
                        Math.min(entity.itemHandler.getStackInSlot(2).m_41613_() + entity.itemHandler.getStackInSlot(1).m_41613_() * 2, match.get().m_8043_().m_41741_())));
                entity.resetProgress();
            } else if (entity.itemHandler.getStackInSlot(3).m_41720_() == ModItems.QUANTITY_UPGRADE.get()){
                entity.itemHandler.setStackInSlot(2, new ItemStack(match.get().m_8043_().m_41720_(),
                        Math.min(entity.itemHandler.getStackInSlot(2).m_41613_() + entity.itemHandler.getStackInSlot(3).m_41613_() * 2, match.get().m_8043_().m_41741_())));
                entity.resetProgress();
            } else {
                // Without a quantity upgrade, one item is added with no cap. The check in
                // hasRecipe on the same tick already required slot 2 to be below its m_41741_.
                entity.itemHandler.setStackInSlot(2, new ItemStack(match.get().m_8043_().m_41720_(),
                        entity.itemHandler.getStackInSlot(2).m_41613_() + 1));
                entity.resetProgress();
            }
        }
    }

    private void resetProgress() {
        this.progress = 0;
    }

    private static boolean canInsertItemIntoOutputSlot(SimpleContainer inventory, ItemStack output) {
        // This passes when slot 2 holds the same m_41720_ as the result or m_41619_ is true for
        // it.
        return inventory.m_8020_(2).m_41720_() == output.m_41720_() || inventory.m_8020_(2).m_41619_();
    }

    private static boolean canInsertAmountIntoOutputSlot(SimpleContainer inventory) {
        // A slot-2 value of m_41613_ at or above its m_41741_ blocks crafting, and tick then
        // resets progress.
        return inventory.m_8020_(2).m_41741_() > inventory.m_8020_(2).m_41613_();
    }
}
