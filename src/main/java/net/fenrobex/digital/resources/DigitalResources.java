/*
 * Mod entry point. Its constructor gives each of the mod's six deferred registers to the mod event
 * bus, so their entries are created when the registries fire. It also adds a client-setup
 * listener. On client setup, that listener binds the simulator menu type to the
 * SimulatorBlockScreen constructor. Items are handed over first, but ModBlocks still adds its
 * block item to the same item register while its class loads, before any registry fires.
 */
package net.fenrobex.digital.resources;

import net.fenrobex.digital.resources.block.ModBlocks;
import net.fenrobex.digital.resources.block.entity.ModBlockEntities;
import net.fenrobex.digital.resources.item.ModItems;
import net.fenrobex.digital.resources.particle.ModParticles;
import net.fenrobex.digital.resources.recipe.ModRecipes;
import net.fenrobex.digital.resources.screen.*;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("digital_resources")
public class DigitalResources {

    public DigitalResources() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(eventBus);
        ModBlocks.register(eventBus);
        ModBlockEntities.register(eventBus);
        ModMenuTypes.register(eventBus);
        ModRecipes.register(eventBus);
        ModParticles.register(eventBus);

        eventBus.addListener(this::clientSetup);
    }

    /**
     * Runs only on the client setup event. Without it, the simulator menu type would have no
     * screen, and the test's lookup in MenuScreens would find nothing.
     */
    private void clientSetup(FMLClientSetupEvent event) {
        MenuScreens.m_96206_(ModMenuTypes.SIMULATOR_BLOCK_MENU.get(), SimulatorBlockScreen::new);
    }
}
