// Example host: plays Forge and Minecraft by calling the mod's members as they would.
package example;

import static net.minecraftforge.registries.ForgeRegistries.*;

import java.nio.file.*;
import java.util.List;
import com.google.gson.*;
import net.fenrobex.digital.resources.DigitalResources;
import net.fenrobex.digital.resources.block.ModBlocks;
import net.fenrobex.digital.resources.block.entity.ModBlockEntities;
import net.fenrobex.digital.resources.block.entity.custom.SimulatorBlockBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.*;

/**
 * Drives one Simulator block at POS: the static block sets up the mod, level() builds a level
 * around it, tick() advances it one step, and run() keeps ticking until output slot 2 changes.
 */
public class Example {
    /**
     * Fixed position that level, tick and run all use to look up the same block and block entity.
     */
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    static {
        // The mod instance is created first, then each registry and the client setup event is
        // posted to the mod event bus in the order listed.
        new DigitalResources();
        List.of(BLOCKS, ITEMS, BLOCK_ENTITIES, CONTAINERS, RECIPE_SERIALIZERS, PARTICLE_TYPES, new FMLClientSetupEvent())
                .forEach(FMLJavaModLoadingContext.get().getModEventBus()::post);
    }

    // Reads the recipes, then puts a Simulator holding the card at POS.
    public static Level level(String card) throws Exception {
        Level level = new Level();
        // Each file in the recipes resource folder is parsed as one JSON object, and its "type"
        // string picks the serializer from RECIPE_SERIALIZERS that builds the recipe.
        for (Path file : Files.list(Path.of(Example.class.getResource("/data/digital_resources/recipes").toURI())).toList()) {
            var json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            level.m_7465_().add(((RecipeSerializer<?>) RECIPE_SERIALIZERS.get(new ResourceLocation(json.get("type").getAsString()))).m_6729_(null, json));
        }
        var block = (BaseEntityBlock) ModBlocks.SIMULATOR_BLOCK.get();
        level.m_7731_(POS, block.m_49966_(), 3);
        level.m_151523_(block.m_142194_(POS, block.m_49966_()));
        level.m_7702_(POS).onLoad();
        // The card item is looked up under the digital_resources namespace and placed as a stack
        // of one in slot 0, committed because simulate is false.
        handler(level.m_7702_(POS)).insertItem(0, new ItemStack((Item) ITEMS.get(new ResourceLocation("digital_resources", card)), 1), false);
        return level;
    }

    public static IItemHandler handler(BlockEntity blockEntity) {
        // Gives null instead of throwing when the block entity offers no item handler capability.
        return blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).resolve().orElse(null);
    }

    public static void tick(Level level) {
        // The ticker is fetched from the block again on every call and run once on the block
        // entity at POS.
        var state = level.get(POS);
        ((BaseEntityBlock) state.m_60734_()).m_142354_(level, state, ModBlockEntities.SIMULATOR_BLOCK_ENTITY.get())
                .m_155252_(level, POS, state, (SimulatorBlockBlockEntity) level.m_7702_(POS));
    }

    public static String run(String card) throws Exception {
        Level level = level(card);
        var handler = handler(level.m_7702_(POS));
        int ticks = 0;
        // Stops once the slot-2 check m_41619_ fails or ticks reaches 2401, so if that happens
        // after the 5th tick, ticks ends at 5.
        for (; handler.getStackInSlot(2).m_41619_() && ticks < 2401; ticks++) tick(level);
        var made = handler.getStackInSlot(2);
        // The registry id is found by matching the item object, giving "count x namespace:path",
        // or "nothing" when no registered id matches.
        return ITEMS.keySet().stream().filter(id -> ITEMS.get(id) == made.m_41720_()).map(id -> made.m_41613_() + " x " + id.namespace() + ":" + id.path())
                .findFirst().orElse("nothing") + " after " + ticks + " ticks";
    }

    public static void main(String[] args) throws Exception {
        // Falls back to iron_card when no argument is given.
        System.out.println(run(args.length > 0 ? args[0] : "iron_card"));
    }
}
