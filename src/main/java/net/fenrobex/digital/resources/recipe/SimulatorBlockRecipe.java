/*
 * Defines a one-input recipe for the "digital_simulating" type, plus a singleton type marker and a
 * serializer that builds recipes from JSON and moves them over the network. The JSON reader always
 * yields exactly one ingredient, while the network reader takes whatever count the buffer carries.
 * Both readers feed the same constructor, and the writer emits fields in the order the network
 * reader expects.
 */
package net.fenrobex.digital.resources.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SimulatorBlockRecipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;

    public SimulatorBlockRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Only the first ingredient is tested, against the container's index 0, so any later
        // ingredients never affect the result. An empty ingredient list makes get(0) throw.
        return this.recipeItems.get(0).test(pContainer.m_8020_(0));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        // The stored output is never handed out directly; callers get the result of its
        // m_41777_().
        return this.output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // The recipe accepts any width and height, so no grid size rules it out.
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return this.output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SimulatorBlockRecipe.Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return SimulatorBlockRecipe.Type.INSTANCE;
    }

    public static class Type implements RecipeType<SimulatorBlockRecipe> {
        private Type() {
        }

        public static final SimulatorBlockRecipe.Type INSTANCE = new SimulatorBlockRecipe.Type();
        /**
         * This matches the path of Serializer.ID, so the type and the serializer share one name.
         */
        public static final String ID = "digital_simulating";
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static class Serializer implements RecipeSerializer<SimulatorBlockRecipe> {

        public static final SimulatorBlockRecipe.Serializer INSTANCE = new SimulatorBlockRecipe.Serializer();
        // setRegistryName below ignores its argument, so this ID is the only name the serializer
        // ever reports.
        public static final ResourceLocation ID = new ResourceLocation("digital_resources", "digital_simulating");

        @Override
        public SimulatorBlockRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            // An "output" object and an "ingredients" array must both be present, or the
            // GsonHelper calls fail.
            ItemStack item = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // The list is fixed at size 1, so the loop reads only ingredients[0] and ignores the
            // rest. For example, a three-element array still yields one ingredient, and an empty
            // array throws on get(0).
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            for(int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }
            return new SimulatorBlockRecipe(pRecipeId, item, inputs);
        }

        @Override
        public SimulatorBlockRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // The buffer layout is an int count, then that many ingredients, then the output
            // stack, which mirrors m_6178_. Reading in any other order would misparse the data.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }
            ItemStack output = pBuffer.m_130267_();
            return new SimulatorBlockRecipe(pRecipeId, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, SimulatorBlockRecipe pRecipe) {
            // The count is written first so the reader can size its list before it reads the
            // ingredients.
            pBuffer.writeInt(pRecipe.m_7527_().size());
            for (Ingredient ing : pRecipe.m_7527_()) {
                ing.m_43923_(pBuffer);
            }
            // The output goes last, after the ingredients, because m_8005_ reads the stack only
            // once the ingredient loop ends.
            pBuffer.writeItemStack(pRecipe.m_8043_(), false);
        }

        @Override
        public RecipeSerializer<?> setRegistryName(ResourceLocation name) {
            return INSTANCE;
        }

        @Nullable
        @Override
        public ResourceLocation getRegistryName() {
            return ID;
        }

        @Override
        public Class<RecipeSerializer<?>> getRegistryType() {
            // RecipeSerializer.class is a raw Class, so castClass is needed to fit the generic
            // return type.
            return Serializer.castClass(RecipeSerializer.class);
        }

        @SuppressWarnings("unchecked")
        private static <G> Class<G> castClass(Class<?> cls) {
            return (Class<G>)cls;
        }
    }
}
