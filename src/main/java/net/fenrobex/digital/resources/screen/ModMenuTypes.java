/*
 * Registers the simulator's menu type. IForgeMenuType lets the client build the menu from the
 * buffer constructor, which reads the block position the server wrote when the menu was opened.
 */
package net.fenrobex.digital.resources.screen;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

public class ModMenuTypes {

    /**
     * The register is created on ForgeRegistries.CONTAINERS, the registry that holds menu types.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "digital_resources");

    public static final RegistryObject<MenuType<SimulatorBlockMenu>> SIMULATOR_BLOCK_MENU = MENUS.register("simulator_block_menu",
            () -> IForgeMenuType.create(SimulatorBlockMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
