/*
 * Holds the mod's item register: 31 resource cards and two upgrades. Each is a plain Item with
 * default properties, made through the item helper. ModBlocks adds the simulator's block item to
 * the same register, so the test counts 33 + 1 = 34 items in the namespace.
 */
package net.fenrobex.digital.resources.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "digital_resources");

    /**
     * The test shows how the upgrades act. Speed upgrades in slots 1 and 3 raise progress per
     * tick: 3 + 2 of them give 10 after one tick. Quantity upgrades there raise the output count:
     * 4 + 30 give 60, capped at 64.
     */
    public static final RegistryObject<Item>
            ALUMINUM_CARD = item("aluminum_card"), AMETHYST_CARD = item("amethyst_card"), ANDESITE_ALLOY_CARD = item("andesite_alloy_card"),
            BRASS_CARD = item("brass_card"), BRONZE_CARD = item("bronze_card"), CHORUS_CARD = item("chorus_card"),
            CLAY_CARD = item("clay_card"), COAL_CARD = item("coal_card"), CONSTANTAN_CARD = item("constantan_card"),
            COPPER_CARD = item("copper_card"), DIAMOND_CARD = item("diamond_card"), ELECTRUM_CARD = item("electrum_card"),
            EMERALD_CARD = item("emerald_card"), GLOWSTONE_CARD = item("glowstone_card"), GOLD_CARD = item("gold_card"),
            IRON_CARD = item("iron_card"), LAPIS_CARD = item("lapis_card"), LEAD_CARD = item("lead_card"),
            NETHER_BRICK_CARD = item("nether_brick_card"), NETHERITE_CARD = item("netherite_card"), NETHER_WART_CARD = item("nether_wart_card"),
            NICKEL_CARD = item("nickel_card"), OSMIUM_CARD = item("osmium_card"), PLATINUM_CARD = item("platinum_card"),
            QUARTZ_CARD = item("quartz_card"), REDSTONE_CARD = item("redstone_card"), SILVER_CARD = item("silver_card"),
            STEEL_CARD = item("steel_card"), TIN_CARD = item("tin_card"), URANIUM_CARD = item("uranium_card"),
            ZINC_CARD = item("zinc_card"), SPEED_UPGRADE = item("speed_upgrade"), QUANTITY_UPGRADE = item("quantity_upgrade");

    /**
     * Each call adds a deferred entry under the given path in the digital_resources namespace. The
     * returned RegistryObject resolves only after the item registry has fired.
     */
    private static RegistryObject<Item> item(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    /**
     * Hands the register to the bus. Entries such as the simulator's block item, added by other
     * classes before the item registry fires, are still created.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
