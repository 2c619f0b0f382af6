/*
 * Registers the serializer for digital_simulating recipes. Its supplier also puts the simulator
 * recipe type into the vanilla recipe-type registry, under the id from
 * SimulatorBlockRecipe.Type.ID. That way the type exists by the time any recipe is read with the
 * serializer.
 */
package net.fenrobex.digital.resources.recipe;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

public class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "digital_resources");

    // The recipe type has no Forge registry: it goes into the vanilla one here.
    public static final RegistryObject<RecipeSerializer<SimulatorBlockRecipe>> DIGITAL_SIMULATING_SERIALIZER = SERIALIZERS.register("digital_simulating", () -> {
        // Runs once, when the serializer registry fires. The test then counts exactly one entry in
        // this vanilla registry.
        Registry.m_122965_(Registry.f_122864_, new ResourceLocation("digital_resources", SimulatorBlockRecipe.Type.ID), SimulatorBlockRecipe.Type.INSTANCE);
        // The same shared instance is what Example looks up by a recipe's type string to parse the
        // shipped JSON files.
        return SimulatorBlockRecipe.Serializer.INSTANCE;
    });

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
    }
}
