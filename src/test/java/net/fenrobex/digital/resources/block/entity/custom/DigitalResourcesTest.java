/*
 * JUnit tests that drive the mod through the Example host. Before each test a fresh level holds a
 * simulator at POS with an iron card in slot 0. The tests check registration and the shipped
 * recipes, recipe parsing and its network round trip, upgrade and output rules, saving and drops,
 * and the menu with its screen. They sit in the block entity's package so they can read its data
 * and call its save.
 */
package net.fenrobex.digital.resources.block.entity.custom;

import static example.Example.*;
import static net.fenrobex.digital.resources.block.custom.SimulatorBlock.WORKING;
import static net.fenrobex.digital.resources.item.ModItems.*;
import static net.minecraftforge.registries.ForgeRegistries.*;
import static net.minecraftforge.registries.ForgeRegistries.ITEMS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.*;
import com.google.gson.JsonParser;
import net.fenrobex.digital.resources.recipe.SimulatorBlockRecipe;
import net.fenrobex.digital.resources.screen.*;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.*;

// In the block entity's package to reach its data and save.
class DigitalResourcesTest {
    Level level;
    SimulatorBlockBlockEntity entity;
    IItemHandler handler;

    @BeforeEach
    void placeSimulatorWithIronCard() throws Exception {
        level = level("iron_card");
        entity = (SimulatorBlockBlockEntity) level.m_7702_(POS);
        handler = handler(entity);
    }

    static ItemStack stack(RegistryObject<Item> item, int count) {
        return new ItemStack(item.get(), count);
    }

    /**
     * Builds a recipe JSON from the given ingredient list, always with a coal output, and parses
     * it with a null id.
     */
    static SimulatorBlockRecipe read(String ingredients) {
        return SimulatorBlockRecipe.Serializer.INSTANCE.m_6729_(null, JsonParser.parseString("{'ingredients':[" + ingredients + "],'output':{'item':'minecraft:coal'}}").getAsJsonObject());
    }

    /**
     * Ticks once and returns the entity's progress, data index 0.
     */
    int progressAfterTick() {
        tick(level);
        return entity.data.m_6413_(0);
    }

    @Test
    void loadsTheModAndMakesACardsResourceFromItsShippedRecipeAfter2401Ticks() throws Exception {
        // 33 items from ModItems plus the simulator's block item.
        assertEquals(34, ITEMS.keySet().stream().filter(id -> id.namespace().equals("digital_resources")).count());
        // Each of these registries holds exactly one entry from this mod. The last is the vanilla
        // recipe-type registry.
        for (Registry registry : List.of(BLOCKS, BLOCK_ENTITIES, CONTAINERS, RECIPE_SERIALIZERS, PARTICLE_TYPES, Registry.f_122864_)) assertEquals(1, registry.size());
        // One recipe per shipped JSON file.
        assertEquals(16, level.m_7465_().size());
        assertEquals("1 x minecraft:nether_wart after 2401 ticks", run("nether_wart_card"));
    }

    @Test
    void readsTheFirstIngredientOnlyAndSendsTheRecipeToClients() {
        // An empty ingredient list throws, because only the element at index 0 is read.
        assertThrows(IndexOutOfBoundsException.class, () -> read(""));
        var buffer = new FriendlyByteBuf();
        // The second ingredient, {}, is ignored, so the round trip keeps a single ingredient that
        // matches a coal card.
        SimulatorBlockRecipe.Serializer.INSTANCE.m_6178_(buffer, read("{'item':'digital_resources:coal_card'},{}"));
        var sent = SimulatorBlockRecipe.Serializer.INSTANCE.m_8005_(null, buffer);
        assertTrue(sent.m_7527_().size() == 1 && sent.m_7527_().get(0).test(stack(COAL_CARD, 1)));
        // Each call to assemble returns a new stack.
        assertNotSame(sent.m_5874_(null), sent.m_5874_(null));
    }

    @Test
    void upgradesSpeedUpAndMultiplyAndAnotherItemInTheOutputOrNoCardStopsIt() {
        handler.insertItem(1, stack(SPEED_UPGRADE, 3), false);
        handler.insertItem(3, stack(SPEED_UPGRADE, 2), false);
        // Five speed upgrades, 3 in slot 1 and 2 in slot 3, give progress 10 after one tick.
        assertEquals(10, progressAfterTick());
        assertTrue(level.get(POS).m_61143_(WORKING));
        handler.setStackInSlot(1, stack(QUANTITY_UPGRADE, 4));
        handler.setStackInSlot(3, stack(QUANTITY_UPGRADE, 30));
        // Progress is set to 2400, so the next tick finishes a craft.
        entity.data.m_8050_(0, 2400);
        tick(level);
        // 4 + 30 quantity upgrades give 60 items in one craft.
        assertEquals(60, handler.getStackInSlot(2).m_41613_());
        entity.data.m_8050_(0, 2400);
        tick(level);
        // A second craft stops at 64, not 120.
        assertEquals(64, handler.getStackInSlot(2).m_41613_());
        // A foreign item in the output slot resets progress and clears WORKING.
        handler.setStackInSlot(2, stack(GOLD_CARD, 1));
        assertEquals(0, progressAfterTick());
        assertFalse(level.get(POS).m_61143_(WORKING));
        handler.setStackInSlot(2, ItemStack.f_41583_);
        // With no card and an empty output, progress stays 0.
        handler.setStackInSlot(0, ItemStack.f_41583_);
        assertEquals(0, progressAfterTick());
    }

    @Test
    void takesUpgradesOnlyInSlots1And3WhileLoadedKeepsAllOverSavesAndDropsAllWhenReplaced() {
        // A null state and no onLoad yet, so no handler is offered.
        var loaded = new SimulatorBlockBlockEntity(POS, null);
        assertNull(handler(loaded));
        // Upgrades go into slots 1 and 3 whole, while output slot 2 gives the stack back.
        for (int slot = 1; slot < 4; slot++) assertEquals(slot != 2, handler.insertItem(slot, stack(SPEED_UPGRADE, 1), false).m_41619_());
        tick(level);
        var tag = new CompoundTag();
        entity.m_183515_(tag);
        entity.invalidateCaps();
        assertNull(handler(entity));
        loaded.m_142466_(tag);
        level.m_151523_(loaded);
        loaded.onLoad();
        // The save carries the progress of 4 that one tick with one speed upgrade in each of slots
        // 1 and 3 produced.
        assertEquals(4, loaded.data.m_6413_(0));
        handler(loaded).setStackInSlot(2, stack(COAL_CARD, 1));
        var state = level.get(POS);
        // The same block with WORKING flipped drops nothing.
        state.m_60734_().m_6810_(state, level, POS, state.m_61124_(WORKING, true), false);
        assertTrue(level.drops.isEmpty());
        state.m_60734_().m_6810_(state, level, POS, new Block(null).m_49966_(), false);
        // The card, two upgrades and the coal card in slot 2 make four dropped stacks.
        assertEquals(4, level.drops.size());
    }

    @Test
    void rightClickOpensAMenuThatShiftClicksIntoTheBlockAndWhoseScreenDrawsTheProgress() {
        var player = new ServerPlayer(level);
        var state = level.get(POS);
        // On the server side, using the block puts the opened menu into the player's container
        // menu field.
        state.m_60734_().m_6227_(state, level, POS, player, null, null);
        var menu = (SimulatorBlockMenu) player.f_36096_;
        // The screen comes from the constructor bound during client setup.
        var screen = MenuScreens.SCREENS.get(ModMenuTypes.SIMULATOR_BLOCK_MENU.get()).m_96214_(menu, null, null);
        screen.m_6305_(null, 0, 0, 0);
        player.m_150109_().m_6836_(0, stack(SPEED_UPGRADE, 64));
        // Index 31 is hotbar slot 0. Shift-clicking it moves the 64 speed upgrades into the
        // block's slots.
        menu.m_7648_(player, 31);
        tick(level);
        screen.m_6305_(null, 0, 0, 0);
        assertEquals(117, ((int[]) screen.blits.get(1))[2]);
        // The expected width is 128 * 117 / 2400 = 6 px.
        assertEquals(128 * 117 / 2400, ((int[]) screen.blits.get(4))[4]);
        menu.m_7648_(player, 0);
        // Index 0 is the card slot. The first free player slot is menu index 4, which is inventory
        // slot 9.
        assertSame(IRON_CARD.get(), player.m_150109_().m_8020_(9).m_41720_());
    }
}
