/*
 * Container menu for the simulator. It first binds the block entity's four handler slots as menu
 * indices 0–3, then the player's 27 main slots (4–30) and 9 hotbar slots (31–39). It also tracks
 * two shared values, progress and maximum, which give the scaled progress. Shift-clicks move a
 * stack from the block's slots into the player's range, or the other way round.
 */
package net.fenrobex.digital.resources.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.*;

public class SimulatorBlockMenu extends AbstractContainerMenu {
    /**
     * Index 0 is the current progress and index 1 its maximum. On the server this is the entity's
     * own data; on the client the synced copy is filled in.
     */
    private final ContainerData data;

    public SimulatorBlockMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // Client-side path: finds the block entity at the position the server wrote, in the
        // player's level. It starts from a zeroed two-value data that syncing then updates.
        this(pContainerId, inv, inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    public SimulatorBlockMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.SIMULATOR_BLOCK_MENU.get(), pContainerId);
        this.data = data;

        // The slots must be added in this order, because quick-move treats menu indices below 4 as
        // the block's slots. Handler slot 2 is the output that Example reads.
        entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(handler -> {
            this.m_38897_(new SlotItemHandler(handler, 0, 8, 17));
            this.m_38897_(new SlotItemHandler(handler, 1, 8, 53));
            this.m_38897_(new SlotItemHandler(handler, 2, 152, 17));
            this.m_38897_(new SlotItemHandler(handler, 3, 152, 53));
        });

        // Main inventory slots 9–35 go in 3 rows of 9, 18 px apart from y 84. For example, i = 1,
        // l = 0 is inventory slot 18 at (8, 102).
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.m_38897_(new Slot(inv, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
        // Hotbar slots 0–8 sit at y 142. Hotbar slot 0 therefore becomes menu index 4 + 27 = 31,
        // the index the test shift-clicks.
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(inv, i, 8 + i * 18, 142));
        }

        // Registers the two values as data slots so the server's progress reaches the client menu.
        m_38884_(data);
    }

    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    public int getScaledProgress() {
        // Example: progress 128 of a maximum of 2400 gives 128 * 117 / 2400 = 6 px. The zero
        // checks give 0 before any work instead of dividing by a zero maximum.
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        // 117: the width of the screen's progress panel.
        return maxProgress != 0 && progress != 0 ? progress * 117 / maxProgress : 0;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // The menu stays valid for every player, whatever their distance from the block.
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        Slot sourceSlot = f_38839_.get(pIndex);
        // Shift-clicking an empty slot moves nothing and returns EMPTY.
        if (!sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        // Block slots (index below 4) go to player indices 4 up to but not including 40. Player
        // slots go to block indices 0–3. If nothing fits, EMPTY is returned and the slot is left
        // alone.
        if (!(pIndex < 4 ? m_38903_(sourceStack, 4, 40, false) : m_38903_(sourceStack, 0, 4, false))) return ItemStack.f_41583_;

        // A count of 0 means the whole stack moved, so the slot is emptied. Otherwise the partly
        // moved slot is marked changed.
        if (sourceStack.m_41613_() == 0) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }
        return copyOfSourceStack;
    }
}
