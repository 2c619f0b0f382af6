/*
 * Draws the screen for SimulatorBlockMenu: a centered background from simulator_block_gui.png,
 * then one of two 117x67 panels chosen by the menu's isCrafting state. While crafting, it also
 * draws a bar whose width comes from getScaledProgress.
 */
package net.fenrobex.digital.resources.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SimulatorBlockScreen extends AbstractContainerScreen<SimulatorBlockMenu>  {

    public static final ResourceLocation TEXTURE = new ResourceLocation("digital_resources", "textures/gui/simulator_block_gui.png");

    public SimulatorBlockScreen(SimulatorBlockMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        RenderSystem.m_157456_(0, TEXTURE);
        // Each offset is half the gap between the outer and inner sizes. For example, 400 and 176
        // give x = 112.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;
        this.m_93228_(pPoseStack, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // The crafting panel uses source offset (0,168), and the idle panel uses (117,168), with
        // both drawn at (29,7).
        if (this.f_97732_.isCrafting()) {
            this.m_93228_(pPoseStack, x + 29, y + 7, 0, 168, 117, 67);
            // The bar is 11 high, and its width is exactly getScaledProgress(), so the drawn
            // length tracks the menu's progress.
            this.m_93228_(pPoseStack, x + 29, y + 63, 0, 235, this.f_97732_.getScaledProgress(), 11);
        } else {
            this.m_93228_(pPoseStack, x + 29, y + 7, 117, 168, 117, 67);
        }

    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
        this.m_7025_(pPoseStack, pMouseX, pMouseY);
    }
}
