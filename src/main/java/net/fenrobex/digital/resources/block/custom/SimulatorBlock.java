/*
 * The simulator block keeps a WORKING flag in its state and creates a SimulatorBlockBlockEntity
 * for its position. When used on the server, it opens that entity's menu. It gives the entity's
 * static tick as its ticker on the server side only. When it is replaced by a different block, the
 * entity drops its contents first. The flag is set by the entity's tick, which is why a state
 * change that only flips WORKING must not drop anything.
 */
package net.fenrobex.digital.resources.block.custom;

import net.fenrobex.digital.resources.block.entity.ModBlockEntities;
import net.fenrobex.digital.resources.block.entity.custom.SimulatorBlockBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class SimulatorBlock extends BaseEntityBlock {
    /**
     * The test shows the tick sets this true while progress advances and false when the output
     * slot holds a foreign item.
     */
    public static final BooleanProperty WORKING = BooleanProperty.m_61465_("working");

    public SimulatorBlock(Properties pProperties) {
        super(pProperties);
        // A placed simulator starts idle. This replaces the plain default state with one carrying
        // WORKING = false.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WORKING, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // The property must be declared here for states to carry it. Minecraft throws when a state
        // is given a property its definition lacks.
        pBuilder.m_61104_(WORKING);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // The tick sets WORKING, so only another block drops the items.
        if (pState.m_60734_() != pNewState.m_60734_() && pLevel.m_7702_(pPos) instanceof SimulatorBlockBlockEntity blockEntity) {
            blockEntity.drops();
        }
        // Runs after the drops because vanilla's removal removes the block entity when the block
        // changes. Calling it first would leave nothing to drop from.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only the server opens the menu. NetworkHooks.openGui writes pPos into the buffer, which
        // SimulatorBlockMenu's buffer constructor reads back on the client to find the entity.
        if (!pLevel.f_46443_ && pLevel.m_7702_(pPos) instanceof SimulatorBlockBlockEntity blockEntity) {
            NetworkHooks.openGui((ServerPlayer) pPlayer, blockEntity, pPos);
        }
        // Gives SUCCESS on the client and CONSUME on the server.
        return InteractionResult.m_19078_(pLevel.f_46443_);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new SimulatorBlockBlockEntity(pPos, pState);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Clients get no ticker. On the server, m_152132_ returns the tick only when the asked
        // type is the simulator's entity type, and null for any other type.
        return pLevel.f_46443_ ? null : m_152132_(pBlockEntityType, ModBlockEntities.SIMULATOR_BLOCK_ENTITY.get(), SimulatorBlockBlockEntity::tick);
    }
}
